package app.feed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Iterator;

/**
 * Reads the answer of a multipart upload UploadImageBridge sends and hands it to the bridge's
 * UploadImageCallback: the uploaded file's url becomes the result's key and its uri the value (as
 * UploadImageResponder reads them), both taken from the answer's "data" object (or the answer
 * itself when it has none); the answer's fields go along as extras. A failed call, a body that is
 * not a JSON object or an answer without url and uri is reported as a failure.
 */
public final class UploadVideoCallback implements ResponseCallback<String> {
    public final UploadImageCallback callback;

    public UploadVideoCallback(UploadImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(ApiCall<String> call, ApiCallResponse<String> response) {
        String body = response != null ? response.body : null;
        if (body == null || body.length() == 0) {
            this.callback.onFailure("empty response");
            return;
        }
        try {
            JSONObject json = new JSONObject(body);
            JSONObject data = json.optJSONObject("data");
            if (data == null) {
                data = json;
            }
            String url;
            JSONArray urls = data.optJSONArray("url");
            if (urls != null) {
                url = urls.length() > 0 ? urls.optString(0, null) : null;
            } else {
                url = data.optString("url", null);
            }
            String uri = data.optString("uri", null);
            if (url == null || uri == null) {
                this.callback.onFailure(json.optString("message", "upload failed"));
                return;
            }
            UploadImageResult result = new UploadImageResult();
            result.key = url;
            result.value = uri;
            Map<String, Object> extras = new LinkedHashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extras.put(key, json.opt(key));
            }
            result.extras = extras;
            this.callback.onSuccess(result, "success");
        } catch (Exception e) {
            this.callback.onFailure(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public final void onFailure(ApiCall<String> call, Throwable error) {
        this.callback.onFailure(error != null && error.getMessage() != null ? error.getMessage() : "upload failed");
    }
}
