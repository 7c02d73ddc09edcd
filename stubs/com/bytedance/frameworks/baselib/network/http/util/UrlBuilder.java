// Stand-in for the outside network library's URL builder: appends query parameters to a URL.
package com.bytedance.frameworks.baselib.network.http.util;

import android.net.Uri;

public class UrlBuilder {
    private final Uri.Builder builder;

    public UrlBuilder(String url) {
        builder = Uri.parse(url).buildUpon();
    }

    public UrlBuilder addParam(String name, String value) {
        if (name != null && value != null) {
            builder.appendQueryParameter(name, value);
        }
        return this;
    }

    public UrlBuilder addParam(String name, int value) {
        return addParam(name, String.valueOf(value));
    }

    public String build() {
        return builder.build().toString();
    }
}
