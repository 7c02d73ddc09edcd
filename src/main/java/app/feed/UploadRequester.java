/*
 * Turns an HttpRequest into a network call and starts it. The URL is split into a base URL, a path
 * and a query map, and the JSON headers become a header list. The lowercased method then picks a
 * GET, PUT, POST or streaming chunk_post call. Chunk posts run on the requester's own executor
 * through ResponseReader; the others are enqueued with a StringResponseCallback. The last calls
 * built stay in the call and chunkCall fields, which ResponseReader reads.
 */
package app.feed;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.bduploaderlite.net.IUploadFileApi;
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;
import com.bytedance.ttnet.utils.RetrofitUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public final class UploadRequester {
    /**
     * Runs ResponseReader tasks for chunk_post uploads; the constructor builds it as a fixed-type
     * pool configured with five threads.
     */
    public ExecutorService executor;
    /**
     * Last call built by get, put or post; each such upload overwrites it.
     */
    public ApiCall<String> call;
    /**
     * Last streaming call built by chunk_post; ResponseReader reads this field, not a copy, when
     * it runs.
     */
    public ApiCall<ResponseBody> chunkCall;


    public UploadRequester() {
        ThreadConfig threadConfig = ThreadConfigFactory.newConfig(ThreadType.FIXED);
        threadConfig.threadCount = 5;
        executor = ExecutorProvider.createExecutor(threadConfig.build());
    }


    /**
     * Maps header names to values, returning null for a null or empty list. A repeated name keeps
     * the last value, so [(A,1),(A,2)] gives {"A":"2"}. A header whose put throws is skipped and
     * the rest are still added.
     */
    public static JSONObject toJson(List<HttpHeader> headerList) {
        if (headerList == null || headerList.size() == 0) {
            return null;
        } else {
            JSONObject retJson = new JSONObject();
            for (int i = 0; i < headerList.size(); i++) {
                HttpHeader header = headerList.get(i);
                try {
                    retJson.put(header.name, header.value);
                } catch (JSONException e) {
                    e.printStackTrace();
                    continue;
                }
            }
            return retJson;
        }
    }


    /**
     * Builds the call for httpRequest and starts it without waiting, returning 0 once it is queued
     * or submitted; the outcome reaches resultListener later. An invalid or unparsable URL, an
     * unknown method or a missing chunk call throws IllegalArgumentException before anything is
     * sent.
     */
    public final int upload(HttpRequest httpRequest, UploadResultListener resultListener) {
        String url = httpRequest.url;
        if (ParamFilter.isInvalid(url)) {
            throw new IllegalArgumentException("");
        } else {
            LinkedHashMap<String, String> queryMap = new LinkedHashMap<>();

            Pair<String, String>urlParts;
            try {
                urlParts = UrlUtils.parseUrl(url, queryMap);
            } catch (IOException ignore) {
                throw new IllegalArgumentException("");
            }

            if (urlParts == null) {
                throw new IllegalArgumentException("");
            } else {
                // The pair's first element becomes the API service's base URL and its second the
                // relative path; queryMap is passed to every call as its query.
                String baseUrl = urlParts.first;
                String path = urlParts.second;
                IUploadFileApi apiService = RetrofitUtils.LB(baseUrl).L(IUploadFileApi.class);
                ArrayList<HttpHeader> headerList;
                JSONObject headersJson = httpRequest.headers;
                try {
                    // The header is added before the header list is built, so it travels with
                    // every request.
                    headersJson.put("Traffic-Upload", "upload-video");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String contentType = null;
                if (headersJson != null) {
                    String contentTypeStr = "Content-Type";

                    if (!TextUtils.isEmpty(contentTypeStr)) {
                        // Tries the exact key first, then the lowercase form, so
                        // {"content-type":"image/png"} yields image/png. If both are missing,
                        // contentType stays null or empty, which selects the fallback below for
                        // bodiless PUT and POST.
                        contentType = headersJson.optString(contentTypeStr, null);
                        if (TextUtils.isEmpty(contentType)) {
                            contentType = headersJson.optString(contentTypeStr.toLowerCase(), null);
                        }
                    }
                    if (headersJson != null) {
                        headerList = new ArrayList<>();
                        Iterator<String> keysItor = headersJson.keys();
                        // Each value goes through optString, so numbers and booleans are sent in
                        // their string form.
                        while (keysItor.hasNext()) {
                            String key = keysItor.next();
                            String value = headersJson.optString(key);
                            headerList.add(new HttpHeader(key, value));
                        }
                    } else headerList = null;

                } else {
                    headerList = new ArrayList<>();
                }
                FeedRequest requestOptions = httpRequest.tracker;
                String rangeStr = "X-Upload-Content-Range";
                // Only a present, non-null X-Upload-Content-Range marks the tracker; nothing here
                // clears the flag.
                if (headersJson != null && !headersJson.isNull(rangeStr)) {
                    requestOptions.hasContentRange = true;
                }
                // Matching ignores case: "POST" and "Post" both select the post branch.
                String requestMethod = httpRequest.method.toLowerCase();
                final String chunkTag = "chunk_post";
                final String postTag = "post";
                final String getTag = "get";
                final String putTag = "put";
                switch (requestMethod) {
                    case getTag: {
                        call = apiService.doGet(false, -1, path, queryMap, headerList, requestOptions);
                        break;
                    }
                    case putTag: {
                        ByteArrayBody requestBody;
                        byte[] bytes = httpRequest.body;
                        // A null body is sent as an empty byte array. When no content type is
                        // known, Content-Type: application/unknown is appended so the request
                        // still declares one.
                        if (bytes != null) {
                            String[] emptyArgs = new String[0];
                            requestBody = new ByteArrayBody(contentType, bytes, emptyArgs);
                        } else {
                            String[] emptyArgs = new String[0];
                            byte[] byteArray = "".getBytes();
                            requestBody = new ByteArrayBody(contentType, byteArray, emptyArgs);
                            if (TextUtils.isEmpty(contentType)) {
                                headerList.add(new HttpHeader("Content-Type", "application/unknown"));
                            }
                        }

                        call = apiService.doPut(-1, requestBody, path, queryMap, headerList, requestOptions);
                        break;
                    }
                    case postTag: {
                        ByteArrayBody requestBody;
                        byte[] bytes = httpRequest.body;
                        // Same empty-body handling as the put branch.
                        if (bytes != null) {
                            String[] emptyArgs = new String[0];
                            requestBody = new ByteArrayBody(contentType, bytes, emptyArgs);
                        } else {
                            String[] emptyArgs = new String[0];
                            byte[] byteArray = "".getBytes();
                            requestBody = new ByteArrayBody(contentType, byteArray, emptyArgs);
                            if (TextUtils.isEmpty(contentType)) {
                                headerList.add(new HttpHeader("Content-Type", "application/unknown"));
                            }
                        }

                        call = apiService.postBody(-1, requestBody, path, queryMap, headerList, requestOptions);
                        break;
                    }
                    case chunkTag: {
                        // The streaming call gets an EmptyRequestBody; a null call is rejected
                        // before the executor is used.
                        chunkCall = apiService.streamingPostCall(new EmptyRequestBody(), path, queryMap, headerList, requestOptions);
                        if (chunkCall == null) {
                            throw new IllegalArgumentException("");
                        }
                        break;
                    }
                    default:
                        throw new IllegalArgumentException("");
                }

                // The method check matters because chunkCall survives earlier chunk uploads: a
                // later get with a stale chunkCall still goes to call.enqueue.
                if (chunkCall != null && "chunk_post".equals(requestMethod)) {
                    executor.submit(new ResponseReader(this, resultListener));
                } else if (call != null) {
                    call.enqueue(new StringResponseCallback(resultListener));
                }
                return 0;
            }
        }
    }
}
