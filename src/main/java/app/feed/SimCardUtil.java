/*
 * Reports whether the device has a SIM card, based on the TelephonyManager's SIM state.
 */
package app.feed;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class SimCardUtil {
    public static final boolean hasSimCard(Context context) {
        TelephonyManager tm;
        Object systemService = null;
        if (context != null) {
            // "phone" is Context.TELEPHONY_SERVICE; a null context, or a service that is not a
            // TelephonyManager, yields false.
            systemService = context.getSystemService("phone");
        }
        if (systemService instanceof TelephonyManager) {
            tm = (TelephonyManager) systemService;
        } else {
            tm = null;
        }
        if (tm == null) return false;
        try {
            int state = tm.getSimState();
            // Any state other than unknown or absent counts, so a SIM that is present but locked
            // also returns true.
            if (state != 0 && state != 1 /* SIM_STATE_UNKNOWN/ABSENT */) {
                return true;
            }
        } catch (NumberFormatException e) {
            // fall through to false
        }
        return false;
    }
}
