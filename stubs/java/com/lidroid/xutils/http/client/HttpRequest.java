/* Stand-in for xUtils' HttpRequest: only its method enum, as the older version names it. */
package com.lidroid.xutils.http.client;

public class HttpRequest {
    public enum HttpMethod {
        POST
    }
}
