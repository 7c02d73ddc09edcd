/*
 * Holds process-wide static state for app lifecycle handling: a foreground flag, the application
 * and process name, the current receiver strategy with its delegate, and a concurrent listener map
 * keyed by integer. It also registers broadcast receivers on the application, with
 * ReceiverRegisterCrashOptimizer as a fallback.
 */
package app.feed;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AppStateHolder {
    /**
     * volatile, so a write made on one thread is seen by readers on other threads without locking.
     */
    public static volatile boolean isForeground;
    public static Application application;
    public static String processName;
    public static ReceiverStrategy strategy = new DefaultReceiverStrategy();
    public static AppStateDelegate delegate = new AppStateDelegate((byte) 0);
    public static Map<Integer, ReceiverHolder> listenerMap;

    static {
        new ConcurrentHashMap<>();
        listenerMap = new ConcurrentHashMap<>();
    }

    /**
     * If registerReceiver throws and fixedOpen() is false, the same exception is rethrown;
     * otherwise the optimizer registers the receiver and its result is returned.
     */
    public static Intent registerReceiverSafely(Application application, BroadcastReceiver receiver,
                                                IntentFilter filter) {
        try {
            return application.registerReceiver(receiver, filter);
        } catch (Exception ex) {
            if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
                throw ex;
            }
            return ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter);
        }
    }
}
