package app.feed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.ab.api.ABApi;

import java.util.Map;

/**
 * The data-free service's settings fetch, run on its job channel: it asks the A/B settings endpoint
 * (ABApi.querySettings, the request FetchABTestCommonRequest also sends), waits for the answer and
 * hands the callback the settings, built as the boot fetch builds them: each object entry of
 * "data" mapped to its "val". A failed or empty answer leaves the callback untold.
 */
public final class ConfigFetchTask implements Runnable {
    public final ConfigCallback callback;

    public ConfigFetchTask(ConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        JsonObject wholeConfig;
        try {
            ABApi api = (ABApi) ApiEndpoints.urlFlag.getValue();
            TaskExecutor<JsonObject> request = api.querySettings();
            request.waitForCompletion();
            if (request.isFaulted()) {
                return;
            }
            wholeConfig = request.getResult();
        } catch (Exception e) {
            return;
        }
        if (wholeConfig == null || !wholeConfig.has("data") || !wholeConfig.get("data").isJsonObject()) {
            return;
        }
        JsonObject data = wholeConfig.getAsJsonObject("data");
        JsonObject settings = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            if (entry.getValue() instanceof JsonObject) {
                settings.add(entry.getKey(), ((JsonObject) entry.getValue()).get("val"));
            }
        }
        callback.onConfigLoaded(settings);
    }
}
