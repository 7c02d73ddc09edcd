/*
 * Singleton that registers one BWDLReceiver for Bluetooth state, Wi-Fi state and screen on/off
 * broadcasts and holds the listeners that receiver notifies. BWDLDeviceManager adds its listener
 * here while it is being built, and this constructor in turn makes sure the BWDLManager singleton
 * exists, using the same context.
 */
package app.feed;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StateReceiverRegistry {

    public Context context;
    /**
     * Field initializers run before the constructor body, so the receiver exists when the
     * constructor registers it.
     */
    public BWDLReceiver receiver = new BWDLReceiver(this);
    public volatile static StateReceiverRegistry instance;
    public List<BluetoothStateListener> listeners = new CopyOnWriteArrayList<>();

    public StateReceiverRegistry(Context context) {
        this.context = context;
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        StateReceiverRegistry.registerReceiverSafely(this.context,receiver,filter);
        BWDLManager.getInstance(this.context);
    }

    /**
     * Only the first caller's context is used; later calls return the same instance whatever
     * context they pass.
     */
    public static StateReceiverRegistry getInstance(Context context) {
        if (instance == null) {
            synchronized (StateReceiverRegistry.class) {
                if (instance == null) {
                    instance = new StateReceiverRegistry(context);
                }
            }
        }
        return instance;
    }

    public static Intent registerReceiverSafely(Context context, BroadcastReceiver receiver,
                                                IntentFilter intentFilter) {
        // Any exception from registerReceiver is handed to ReceiverRegisterCrashOptimizer when its
        // fixedOpen() is true; otherwise the same exception is rethrown.
        try {
            return context.registerReceiver(receiver, intentFilter);
        } catch (Exception e) {
            if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                return ReceiverRegisterCrashOptimizer.registerReceiver(receiver, intentFilter);
            } else {
                throw e;
            }
        }
    }

    public final void addListener(BluetoothStateListener listener) {
        // Duplicates are not filtered, so a listener added twice is notified twice per Bluetooth
        // state change.
        synchronized (listeners) {
            listeners.add(listener);
        }
    }
}
