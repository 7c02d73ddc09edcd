// Stand-in for the outside network library's general-purpose service interface: downloads give the
// raw body, GET and POST give the body text, each as one of the app's API calls.
package com.bytedance.ttnet;

import app.feed.ApiCall;
import app.feed.ResponseBody;

import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
public interface INetworkApi {
    ApiCall<ResponseBody> downloadFile(boolean streaming, int maxLength, String url, Map queryMap);

    ApiCall<String> doGet(boolean addCommonParams, int maxLength, String url, Map queryMap, List headers, Object extraInfo);

    ApiCall<String> doPost(int maxLength, String url, Map queryMap, Map fieldMap, List headers, Object extraInfo);
}
