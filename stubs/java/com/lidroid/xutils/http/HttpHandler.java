// Plain stand-in of the xUtils 2 HttpHandler: the handle HttpUtils returns for a started
// request. The app only keeps it.
package com.lidroid.xutils.http;

public class HttpHandler {
}
