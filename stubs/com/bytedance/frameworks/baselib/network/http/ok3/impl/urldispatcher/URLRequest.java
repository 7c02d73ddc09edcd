// Stand-in for the outside network library's URL dispatcher: a request as the dispatcher sees it
// (URL, method and headers; the headers are the app's header objects).
package com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher;

import java.util.ArrayList;
import java.util.List;

public class URLRequest {
    public String mUrl;
    public String mMethod;
    @SuppressWarnings("rawtypes")
    public List mHeaders;

    public URLRequest(String url, String method) {
        this(url, method, null);
    }

    @SuppressWarnings("rawtypes")
    public URLRequest(String url, String method, List headers) {
        this.mUrl = url;
        this.mMethod = method;
        this.mHeaders = headers == null ? new ArrayList() : headers;
    }
}
