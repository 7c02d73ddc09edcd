/*
 * Performs one HTTP GET or POST through a Retrofit-built network API when run as a Callable, and
 * reports the outcome to an optional ApiCallback. The URL and parameters give the base URL,
 * headers become HttpHeader objects, and the response body is parsed as JSON before onSuccess or
 * onError is called. call returns Unit, not a result, so outcomes reach the caller only through
 * the callback.
 */
package app.feed;

import android.text.TextUtils;

import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.bytedance.ttnet.INetworkApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 执行请求的异步任务
 */
public final class TokenApiRequestTask<V> implements Callable {

    public boolean isGet;
    public ApiCallback callback;
    public String url;
    public Map params;
    public Map headers;

    public TokenApiRequestTask(String url, Map params, Map headers, boolean isGet, ApiCallback callback) {
        this.url = url;
        this.params = params;
        this.headers = headers;
        this.isGet = isGet;
        this.callback = callback;
    }

    @Override
    public final Object call() throws JSONException, IOException {
        // A null or empty URL returns at once, without calling the callback.
        if (TextUtils.isEmpty(url)) return Unit.INSTANCE;
        // Only the first part of parseUrl's result is used, as the base URL for the Retrofit
        // builder.
        String baseUrl = (String) UrlUtils.parseUrl(url, params).first;

        List<HttpHeader> httpHeaders = new ArrayList<>();
        Map headerMap = headers;
        if (headerMap != null) {
            // Each header map entry becomes one HttpHeader; a null map sends none.
            for (Object entry2 : (Set) headerMap.entrySet()) {
                Map.Entry<String,String> entry = (Map.Entry<String,String>) entry2;
                httpHeaders.add(new HttpHeader(entry.getKey(), entry.getValue()));
            }
        }
        // A fresh builder and API instance are created on every call.
        INetworkApi api = RetrofitFactory.getInstance().createBuilder(baseUrl).build().create(INetworkApi.class);

        // If create returns null, no request is sent and the callback is not called.
        if (api != null) {
            // GET and POST both pass the same URL, params and headers; their other arguments are
            // fixed constants.
            ApiCall<String> call = isGet
                    ? api.doGet(true, -1, url, params, httpHeaders, null)
                    : api.doPost(-1, url, params, null, httpHeaders, null);

            try {
                ApiCallResponse<String> httpResult = call.execute();
                // Only a successful status leads to onSuccess, with the status code in both code
                // slots and the body parsed as a JSON object.
                if (httpResult.rawResponse.isSuccessful()) {
                    ApiCallback callback = this.callback;
                    if (callback != null)
                        callback.onSuccess(new ApiCallbackResponse(
                                httpResult.rawResponse.code,
                                httpResult.rawResponse.code,
                                "success",
                                "success",
                                new JSONObject((String) httpResult.body)
                        ));
                } else {
                    // Example: a 404 with no error body and no body gives onError(404, 404, "no
                    // error body", "no error body", {}).
                    ApiCallback callback = this.callback;
                    if (callback != null) {
                        // The error path parses the body as JSON too when there is one. The message
                        // falls back to "no error body" when errorBody is null.
                        callback.onError(new ApiCallbackResponse(
                                httpResult.rawResponse.code,
                                httpResult.rawResponse.code,
                                httpResult.errorBody == null ?
                                        "no error body" : httpResult.errorBody.toString(),
                                httpResult.errorBody == null ?
                                        "no error body" :httpResult.errorBody.toString(),
                                httpResult.body == null ?
                                        new JSONObject() : new JSONObject((String) httpResult.body)
                        ));
                    }
                }
            } catch (Exception e) {
                // Any exception in the try block ends here, including a JSONException from a
                // non-JSON body or one thrown by onSuccess; e.g. an IOException with message
                // "timeout" yields onError(-1, -2, "timeout", e.toString(), {}).
                e.printStackTrace();

                ApiCallback callback = this.callback;
                if (callback != null) {
                    callback.onError(new ApiCallbackResponse(
                            -1,
                            -2,
                            e.getMessage() != null ? e.getMessage() : "catch unknown error",
                            e.toString(),
                            new JSONObject()
                    ));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
