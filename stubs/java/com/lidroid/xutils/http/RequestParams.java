// Working replacement of the xUtils 2 RequestParams: form fields, URL-encoded as UTF-8.
package com.lidroid.xutils.http;

import android.net.Uri;

public class RequestParams {

    private final StringBuilder body = new StringBuilder();

    public void addBodyParameter(String name, String value) {
        body.append(body.length() == 0 ? "" : "&").append(Uri.encode(name)).append('=').append(Uri.encode(value));
    }

    /** The fields as an application/x-www-form-urlencoded body. */
    public String getBody() {
        return body.toString();
    }
}
