/*
 * Callback that receives the loaded configuration as a Gson JsonObject.
 */
package app.feed;

import com.google.gson.JsonObject;

public interface ConfigCallback {
    void onConfigLoaded(JsonObject config);
}
