/*
 * Tries to switch Bluetooth on for an activity and reports the outcome through a Boolean callback.
 * checkPermissionsAndEnable first makes sure the runtime Bluetooth permissions are granted on API
 * 31 and up, then hands off to requestEnable. requestEnable tries the direct adapter enable, the
 * system enable-request screen and the wireless settings screen, in an order that depends on the
 * API level. Each step returns false when it cannot start, which lets the next one run, and true
 * once it has launched its attempt.
 */
package app.feed;

import Y.ARunnableS1S0400000_1;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BluetoothChecker {
    public static final BluetoothChecker INSTANCE = new BluetoothChecker();
    public static final LazyValue bluetoothManagerLazy;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Runnable noOpRunnable = NoOpRunnable.INSTANCE;

    static {
        // Initializer 164 supplies the manager on first access. Callers here treat a null manager
        // as Bluetooth being unavailable.
        bluetoothManagerLazy = LazyFactory.create(LazyInitializers.get(164));
    }

    public static final BluetoothManager getBluetoothManager() {
        return (BluetoothManager) bluetoothManagerLazy.getValue();
    }

    public static final Intent registerReceiverSafely(Application application, BroadcastReceiver receiver, IntentFilter filter) {

        Intent intent;
        try {
            // registerReceiver returns the current sticky broadcast, if any, and that is passed
            // back to the caller.
            intent = application.registerReceiver(receiver, filter);
        } catch (Exception e) {
            // A failure is rethrown unless the crash optimizer's fix is switched on; in that case
            // its own registration is used instead.
            if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
                throw e;
            }
            intent = ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter);
        }
        return intent;
    }

    public final void checkPermissionsAndEnable(Activity activity, Function1<? super Boolean, Unit> function1) {
        // A destroyed or finishing activity cannot show a permission dialog or a settings screen,
        // so the answer is false straight away.
        if (activity.isDestroyed() || activity.isFinishing()) {
            function1.invoke(false);
            return;
        }
        String[] permissions = new String[]{"android.permission.BLUETOOTH_ADMIN", "android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE"};
        // Below API 31 these permissions are not requested at runtime, so the check is skipped.
        if (Build.VERSION.SDK_INT >= 31) {
            Iterable grantResults = PermissionListHelper.checkPermissionsGranted(activity, permissions);
            if (!((Collection) grantResults).isEmpty()) {
                // One denied permission is enough to request all four again, and the callback
                // built here takes over; requestEnable is not called on this path. An empty result
                // list falls through as if every permission were granted.
                for (Boolean granted : (Iterable<Boolean>) grantResults) {
                    if (!granted) {
                        PermissionListHelper.requestPermissionsWithResult(activity, permissions, (Function1) new AnchorLoadCallback(activity, function1, 9));
                        return;
                    }
                }
            }
        }


        requestEnable(activity, function1);
    }

    /**
     * Registers a state receiver and a timeout runnable, then asks the adapter to enable itself.
     * The holder starts out as the no-op so the receiver never finds it null before the real
     * runnable is set. Returns false if enable() is refused or throws. The receiver and the
     * timeout are removed again in that case.
     */
    public static boolean enableBluetooth(final BluetoothAdapter bluetoothAdapter, final Activity activity, final Function1<? super Boolean, Unit> function1) {
        final Application application = activity.getApplication();
        final ObjectRef4<Runnable> objectRef = new ObjectRef4<>();
        objectRef.element = noOpRunnable;
        BroadcastReceiver receiver = new SignalReceiver(objectRef);
        objectRef.element = new ARunnableS1S0400000_1(objectRef, application, receiver, function1, 0);
        IntentFilter intentFilter = new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED");
        registerReceiverSafely(application, receiver, intentFilter);
        // Runs the holder's runnable after 30000 ms, which is 30 seconds, unless it is removed
        // first.
        BluetoothSupport.handler.postDelayed(objectRef.element, 30000);
        try {
            if (!bluetoothAdapter.enable()) {
                cancelEnable(application, receiver, objectRef.element);
                return false;
            } else {
                // enable() returning true does not mean the adapter is already on. If it is, the
                // runnable runs right away rather than only after a broadcast or the timeout.
                boolean enabled = isBluetoothEnabled();
                if (enabled) {
                    ((Runnable) objectRef.element).run();
                }

                return true;
            }
        } catch (Exception e) {
            cancelEnable(application, receiver, objectRef.element);
            return false;
        }
    }

    private static void cancelEnable(Application application, BroadcastReceiver receiver, Runnable runnable) {
        // Unregistering a receiver that is not registered throws IllegalArgumentException. That
        // exception is ignored, so this cleanup does not fail.
        BluetoothSupport.handler.removeCallbacks(runnable);
        try {
            application.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    public static boolean isBluetoothEnabled() {
        BluetoothManager manager = getBluetoothManager();
        // A missing manager or a missing adapter counts as disabled.
        if (manager != null) {
            BluetoothAdapter adapter = manager.getAdapter();
            if (adapter != null) {
                return adapter.isEnabled();
            }
        }
        return false;
    }

    public static boolean openWirelessSettings(Activity activity, Function1<? super Boolean, Unit> function1) {
        Application application = activity.getApplication();
        ResumeOnceCallback callback = new ResumeOnceCallback(application, function1);
        // The lifecycle callback is registered before the launch so it is in place when the
        // activity resumes. If the launch fails, the callback is removed and false tells the
        // caller to try the next option.
        application.registerActivityLifecycleCallbacks(callback);
        try {
            activity.startActivityForResult(new Intent("android.settings.WIRELESS_SETTINGS"), 1);
            return true;
        } catch (Exception e) {
            application.unregisterActivityLifecycleCallbacks(callback);
            return false;
        }
    }

    public static boolean requestEnableViaIntent(Activity activity, Function1<? super Boolean, Unit> function1) {
        Application application = activity.getApplication();
        ResumeOnceCallback callback = new ResumeOnceCallback(application, function1);
        // Same pattern as openWirelessSettings, using the system enable-request screen and request
        // code 1.
        application.registerActivityLifecycleCallbacks(callback);
        try {
            activity.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 1);
            return true;
        } catch (Exception e) {
            application.unregisterActivityLifecycleCallbacks(callback);
            return false;
        }
    }

    public static void requestEnable(Activity activity, Function1<? super Boolean, Unit> function1) {

        BluetoothManager bluetoothManager = getBluetoothManager();
        if (bluetoothManager != null) {
            BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
            if (bluetoothAdapter != null) {
                boolean enabled = isBluetoothEnabled();

                // Bluetooth is already on, so true is reported without launching anything.
                if (enabled) {
                    function1.invoke(true);
                    return;
                }

                // Below API 29 the direct adapter.enable() is tried before the system request
                // screen; from API 29 the order is reversed. For example, on API 30 a device that
                // can show the request screen never reaches enable().
                if (Build.VERSION.SDK_INT < 29) {
                    if (enableBluetooth(bluetoothAdapter, activity, function1))
                        return;
                    if (requestEnableViaIntent(activity, function1))
                        return;
                } else {
                    if (requestEnableViaIntent(activity, function1))
                        return;
                    if (enableBluetooth(bluetoothAdapter, activity, function1))
                        return;
                }

                // The last fallback is the wireless settings screen. If that cannot start either,
                // the callback gets false.
                if (openWirelessSettings(activity, function1))
                    return;

                function1.invoke(false);
                return;
            }
        }
        function1.invoke(false);
    }
}
