// Stand-in for the outside uploader's service interface. Its call and body types are the app's
// own, so each method hands back whatever call type the caller names.
package com.bytedance.bduploaderlite.net;

import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
public interface IUploadFileApi {
    <T> T doGet(boolean addCommonParams, int maxLength, String path, Map queryMap, List headers, Object options);

    <T> T doPut(int maxLength, Object body, String path, Map queryMap, List headers, Object options);

    <T> T postBody(int maxLength, Object body, String path, Map queryMap, List headers, Object options);

    <T> T streamingPostCall(Object body, String path, Map queryMap, List headers, Object options);
}
