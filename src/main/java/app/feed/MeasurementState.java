/*
 * Static slots for measurement SDK managers plus an enabled flag. isActive holds only when the MRC
 * manager is set and the flag is on; the other managers do not affect it.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IMRCManager;
import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IMeasurementService;
import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IOMSDKManager;

public final class MeasurementState {
    public static IMRCManager mrcManager;
    public static IOMSDKManager omSdkManager;
    public static IMeasurementService measurementService;
    public static boolean enabled;

    public static final boolean isActive() {
        return mrcManager != null && enabled;
    }
}
