/*
 * Reads the speed_ml object as an MLModel on every call; any Throwable from the lookup or
 * conversion gives null instead.
 */
package app.feed;

import com.ss.android.ugc.aweme.video.simkit.ttlite.MLModel;

public final class SpeedMlModelHolder {
    public static MLModel loadSpeedModel() {
        try {
            LayeredConfigManager.getInstance();
            return (MLModel) LayeredConfigManager.getObject(true, "speed_ml", MLModel.class);
        } catch (Throwable th) {
            return null;
        }
    }
}
