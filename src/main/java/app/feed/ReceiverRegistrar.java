/*
 * Registers a broadcast receiver through the context. If that throws, it retries through
 * ReceiverRegisterCrashOptimizer when that class's fix switch is open; otherwise the original
 * exception is rethrown. The instance list of receivers is not used by the static method.
 */
package app.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;

import java.util.ArrayList;
import java.util.List;

public final class ReceiverRegistrar {
    public List<BroadcastReceiver> receivers = new ArrayList<>();

    public static Intent registerReceiverSafely(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        try {
            return context.registerReceiver(receiver, filter);
        } catch (Exception e) {
            if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                return ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter);
            }
            throw e;
        }
    }
}
