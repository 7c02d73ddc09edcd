// Stand-in for the outside system-optimizer library: registers a receiver on the application
// context after a direct registration failed. Its fix (a native hook on the platform's receiver
// limit) is not present here, so fixedOpen() is false and callers keep their own failure.
package com.bytedance.sysoptimizer;

import android.app.ActivityThread;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public final class ReceiverRegisterCrashOptimizer {
    private ReceiverRegisterCrashOptimizer() {
    }

    public static boolean fixedOpen() {
        return false;
    }

    public static Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        return ActivityThread.currentApplication().registerReceiver(receiver, filter);
    }

    public static Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return ActivityThread.currentApplication().registerReceiver(receiver, filter, flags);
    }

    public static Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String permission,
                                          Handler handler) {
        return ActivityThread.currentApplication().registerReceiver(receiver, filter, permission, handler);
    }
}
