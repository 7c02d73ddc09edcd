package app.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps the mobile data network type (TelephonyManager.NETWORK_TYPE_*) as the phone reports it
 * through data connection changes, for API 29 and up where reading it directly needs a permission.
 */
public final class SdkNetworkMonitor extends PhoneStateListener {
    /** Set by the first caller that starts the monitor. */
    public static final AtomicBoolean started = new AtomicBoolean(false);
    /** Whether the listener could be registered with the telephony service. */
    public static volatile boolean available;

    private static volatile SdkNetworkMonitor instance;

    /** The last reported network type; -1 until the first report. */
    private volatile int networkType = -1;

    private SdkNetworkMonitor() {
        // Reports arrive on the binder thread; networkType is volatile.
        super(Runnable::run);
    }

    public static SdkNetworkMonitor getInstance() {
        if (instance == null) {
            synchronized (SdkNetworkMonitor.class) {
                if (instance == null) {
                    instance = new SdkNetworkMonitor();
                }
            }
        }
        return instance;
    }

    /** Registers for data connection changes on the main thread; the first report comes right after. */
    public void start() {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                TelephonyManager manager = (TelephonyManager) AppEnvironmentHolder.application
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if (manager != null) {
                    manager.listen(this, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
                    available = true;
                }
            } catch (Exception e) {
                available = false;
            }
        });
    }

    public int getNetworkType() {
        return networkType;
    }

    @Override
    public void onDataConnectionStateChanged(int state, int networkType) {
        this.networkType = networkType;
    }
}
