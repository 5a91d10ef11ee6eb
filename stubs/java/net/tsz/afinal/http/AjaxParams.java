/* Stand-in for afinal's AjaxParams: the form fields of one request, in AndBase's params. */
package net.tsz.afinal.http;

import com.ab.http.AbRequestParams;

public class AjaxParams {
    public final AbRequestParams form = new AbRequestParams();
}
