/*
 * Sends a POST through a Retrofit CommonApi built for the URL's base. A JSON content type sends
 * the body's UTF-8 text as a raw body. Any other or missing type sends the body flattened into
 * form fields by the recursive flattenJson.
 */
package app.feed;

import android.text.TextUtils;

import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.net.CommonApi;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PostRequestSender {
    public static final PostRequestSender INSTANCE = new PostRequestSender();

    // Flattens nested objects into form keys of the form parent[child], and array elements into parent[index]
    private final void flattenJson(Map<String, String> map, JSONObject json, String prefix) throws JSONException {
        if (json == null) {
            return;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            // For example, {"a":{"b":1},"c":[5,6]} yields a[b]=1, c[0]=5 and c[1]=6, and an array
            // inside an array yields c[0][0].
            String key = TextUtils.isEmpty(prefix) ? next : prefix + "[" + next + "]";
            Object obj = json.get(next);
            if (obj instanceof JSONObject) {
                flattenJson(map, (JSONObject) obj, key);
            } else if (obj instanceof JSONArray) {
                JSONArray array = (JSONArray) obj;
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    // Each element is wrapped as a one-key object under its index, so it goes
                    // through the same recursion as objects, arrays and scalars.
                    flattenJson(map, new JSONObject().put(String.valueOf(i), array.get(i)), key);
                }
            } else {
                String value;
                if (obj == null || (value = obj.toString()) == null) {
                    value = "";
                }
                map.put(key, value);
            }
        }
    }

    public final ApiCall<String> postRequest(String urlString, JSONObject body, String contentType, List<HttpHeader> headers) throws JSONException, IOException {
        CommonApi commonApi;
        String baseUrl = (String) UrlUtils.parseUrl(urlString, null).first;
        if (StringUtils.isBlank(baseUrl)) {
            commonApi = null;
        } else {
            IRetrofitFactory retrofitFactory = RetrofitFactory.getInstance();
            ApiService retrofit = retrofitFactory == null ? null : retrofitFactory.create(baseUrl);
            commonApi = retrofit == null ? null : retrofit.create(CommonApi.class);
        }
        // A blank base URL, or a missing factory or service, ends in an exception before anything
        // is sent.
        if (commonApi == null) {
            throw new RuntimeException("");
        }
        if (headers == null) {
            // A list passed in by the caller is used directly, so the Content-Type header is
            // appended to it.
            headers = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(contentType)) {
            headers.add(new HttpHeader("Content-Type", contentType));
        }
        // The prefix test is case-sensitive, and a type such as application/json; charset=utf-8
        // takes the raw path; a null body sends null bytes.
        if (contentType != null && contentType.startsWith("application/json")) {
            byte[] bytes = null;
            if (body != null) {
                String json = body.toString();
                if (json != null) {
                    bytes = json.getBytes(Charset.forName("UTF-8"));
                }
            }
            return commonApi.postBody(urlString, new ByteArrayBody(contentType, bytes, new String[0]), headers);
        }
        // Form fields go into a HashMap, so their order is not kept.
        HashMap<String, String> map = new HashMap<>();
        flattenJson(map, body, "");
        return commonApi.doPost(urlString, map, headers);
    }
}
