package app.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

/**
 * Wi-Fi side of SignalReceiver: waits for Wi-Fi to settle on or off after an enable request, then
 * runs the finishing runnable its holder carries at that moment.
 */
public final class ScanReceiver extends BroadcastReceiver {
    public final ObjectRef4<Runnable> finish;

    public ScanReceiver(ObjectRef4<Runnable> finish) {
        this.finish = finish;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
        if (state == WifiManager.WIFI_STATE_ENABLED || state == WifiManager.WIFI_STATE_DISABLED) {
            finish.element.run();
        }
    }
}
