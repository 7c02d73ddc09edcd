package app.feed;

import android.content.Context;
import android.net.wifi.WifiManager;

/** Wi-Fi facts for the nearby transfer: whether Wi-Fi is switched on. */
public final class WifiSupport {
    private WifiSupport() {
    }

    public static boolean isEnabled() {
        WifiManager manager = (WifiManager) AppEnvironmentHolder.application.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        return manager != null && manager.isWifiEnabled();
    }
}
