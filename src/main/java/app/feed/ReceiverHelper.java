/*
 * Registers broadcast receivers with a fallback path, unregisters the shared SMS receiver, and
 * sends the SMS auto-fill result through onEventV3.
 */
package app.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;
import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

public final class ReceiverHelper {
    /**
     * Receiver that unregisterReceiver removes from the application context; while it is null,
     * unregisterReceiver does nothing.
     */
    public static SmsCodeReceiver receiver;

    /**
     * If the platform call throws, the exception is rethrown unless
     * ReceiverRegisterCrashOptimizer.fixedOpen() returns true; in that case that class performs
     * the registration and its result is returned.
     */
    public static Intent registerReceiverLegacy(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        try {
            Intent registerReceiver = context.registerReceiver(receiver, intentFilter);
            return registerReceiver;
        } catch (Exception e) {
            if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
                throw e;
            }
            Intent registrationReceiver = ReceiverRegisterCrashOptimizer.registerReceiver(receiver, intentFilter);
            return registrationReceiver;
        }
    }

    /**
     * Same fallback as registerReceiverLegacy, but both calls pass the flags value 2.
     */
    public static Intent registerReceiverSafe(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        try {
            Intent registerReceiver = context.registerReceiver(receiver, intentFilter, 2);
            return registerReceiver;
        } catch (Exception e) {
            if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
                throw e;
            }
            Intent registrationReceiver = ReceiverRegisterCrashOptimizer.registerReceiver(receiver, intentFilter, 2);
            return registrationReceiver;
        }
    }

    public static void unregisterReceiver() {
        if (receiver == null) {
            return;
        }
        try {
            // Any exception from unregistering, for example when the receiver is not registered,
            // is swallowed.
            PlayerKitAppContext.application.unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    public static void reportSmsFill(boolean z, int i) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("is_success", z ? 1 : 0);
            jSONObject.put("error_code", i);
            AppLogNewUtils.onEventV3("sms_auto_fill_event", jSONObject);
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw here only satisfies the compiler, and the
            // original throwable reaches the caller unchanged.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
