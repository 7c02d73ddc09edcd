/*
 * Task continuation that applies fetched creative-tool configuration. On success it takes the
 * "data" object from the JSON result, hands it to the tool API when one exists, applies all
 * configs, sets a stored flag and runs IPC option setup, then returns true. If "data" is missing
 * or the task failed, it returns false.
 */
package app.feed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;

public final class CreativeDataContinuation<TTaskResult, TContinuationResult> implements Continuation {

    public static final CreativeDataContinuation INSTANCE = new CreativeDataContinuation();

    @Override
    public final Object then(final TaskExecutor creativeDataTask) {
        boolean success = false;

        if (creativeDataTask.isSuccessful()) {
            JsonElement json = (JsonElement) creativeDataTask.getResult();
            // getAsJsonObject throws if the result is not a JSON object; a missing "data" key
            // gives null, which is handled below.
            JsonObject jsonObject = json.getAsJsonObject().getAsJsonObject("data");

            if (jsonObject == null) {
                return success;
            }

            CreativeToolApi api = ToolApiHolder.getApi(true);
            if (api != null) {
                api.setGson(jsonObject);
            }

            ConfigSyncer.applyAllConfigs(jsonObject);
            BooleanStore.set(true);
            IpcOptionInitializer.init();
            success = true;
        } else {
            creativeDataTask.getError();
        }
        return success;
    }

    public CreativeDataContinuation() {
        super();
    }
}
