// Stand-in for the outside network library's general-purpose service interface. Its call types
// are the app's own, so each method hands back whatever call type the caller names.
package com.bytedance.ttnet;

import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
public interface INetworkApi {
    <T> T downloadFile(boolean streaming, int maxLength, String url, Map queryMap);

    <T> T doGet(boolean addCommonParams, int maxLength, String url, Map queryMap, List headers, Object extraInfo);

    <T> T doPost(int maxLength, String url, Map queryMap, Map fieldMap, List headers, Object extraInfo);
}
