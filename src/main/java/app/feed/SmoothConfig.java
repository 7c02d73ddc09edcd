package app.feed;

import org.json.JSONObject;

/**
 * The smoothness (fps) monitor's settings: whether it uploads, and per scene overrides of that
 * (1 on, anything else off).
 */
public class SmoothConfig implements FeatureSwitch {
    public boolean enabled;
    public JSONObject sceneEnableUpload;

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /** A scene listed in sceneEnableUpload follows its own value; any other follows enabled. */
    public boolean isEnabledFor(String scene) {
        if (sceneEnableUpload != null && sceneEnableUpload.has(scene)) {
            return sceneEnableUpload.optInt(scene, 0) == 1;
        }
        return enabled;
    }
}
