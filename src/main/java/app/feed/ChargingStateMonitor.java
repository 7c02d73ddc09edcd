/*
 * Holds a PowerReceiver bound to this monitor and a listener that the receiver forwards charger
 * broadcasts to. registerSafely wraps Context.registerReceiver with a fallback for when
 * registration throws.
 */
package app.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;

public final class ChargingStateMonitor {
    public Context context;
    public PowerListener listener;
    public PowerReceiver receiver;
    public boolean registered;

    public ChargingStateMonitor(Context context) {
        this.context = context;
        this.receiver = new PowerReceiver(this, (byte) 0);
    }

    public static Intent registerSafely(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        try {
            return context.registerReceiver(receiver, filter);
        } catch (Exception e) {
            // If ReceiverRegisterCrashOptimizer.fixedOpen() is false, the original exception
            // propagates; otherwise registration is retried through that class.
            if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
                throw e;
            }
            return ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter);
        }
    }
}
