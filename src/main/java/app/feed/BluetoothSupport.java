package app.feed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Bluetooth facts for the nearby transfer: whether the phone has Bluetooth LE, whether it is
 * switched on, and the main-thread handler on which Bluetooth waits are timed.
 */
public final class BluetoothSupport {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** Stands in a timeout slot that holds no pending timeout. */
    public static final Runnable placeholder = () -> {
    };

    private BluetoothSupport() {
    }

    public static BluetoothManager getBluetoothManager() {
        return (BluetoothManager) AppEnvironmentHolder.application.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    private static BluetoothAdapter adapter() {
        BluetoothManager manager = getBluetoothManager();
        return manager == null ? null : manager.getAdapter();
    }

    /** Whether the phone has Bluetooth LE at all. */
    public static boolean isSupported() {
        return adapter() != null
                && AppEnvironmentHolder.application.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /** Whether Bluetooth is switched on. */
    public static boolean isEnabled() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Whether Bluetooth can be used now: present and switched on. */
    public static boolean isAvailable() {
        return isSupported() && isEnabled();
    }

    /** The adapter's state (BluetoothAdapter.STATE_ON...); STATE_OFF without an adapter. */
    public static int getBluetoothState() {
        BluetoothAdapter adapter = adapter();
        return adapter == null ? BluetoothAdapter.STATE_OFF : adapter.getState();
    }
}
