/* Stand-in for xUtils' RequestParams: the form fields of one request, in AndBase's params. */
package com.lidroid.xutils.http;

import com.ab.http.AbRequestParams;

public class RequestParams {
    public final AbRequestParams form = new AbRequestParams();
    private final StringBuilder query = new StringBuilder();

    public void addBodyParameter(String name, String value) {
        form.put(name, value);
        query.append(query.length() == 0 ? "?" : "&").append(name).append('=').append(value);
    }

    /** The fields as a query string, for the log. */
    public String getQueryStringParams() {
        return query.toString();
    }
}
