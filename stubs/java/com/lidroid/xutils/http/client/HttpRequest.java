// Working replacement of the xUtils 2 HttpRequest: only its HttpMethod name POST.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        POST
    }
}
