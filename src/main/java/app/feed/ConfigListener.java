/*
 * Callback contract for receiving a changed configuration or a reset notice.
 */
package app.feed;

import org.json.JSONObject;

public interface ConfigListener {
    void onConfigChanged(JSONObject config, boolean isDefault);

    void onConfigReset();
}
