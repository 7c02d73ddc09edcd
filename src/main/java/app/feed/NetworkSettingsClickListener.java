/*
 * Settings button handler for a network dialog: it opens the system network settings and then
 * starts config loading tagged "settings". On API 29 or higher, with InternetSettingsFlag set, it
 * opens the internet connectivity panel. In every other case it opens the data roaming settings.
 * If the chosen screen cannot be started, it falls back to the general settings screen.
 */
package app.feed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

public final class NetworkSettingsClickListener implements android.content.DialogInterface.OnClickListener {
    public Activity activity;
    public AbsFeedFragment page;

    public NetworkSettingsClickListener(Activity activity, AbsFeedFragment page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Activity act = activity;

        String action;
        // The connectivity panel action is used only from API 29 upward, and only when the flag
        // reads true.
        if (Build.VERSION.SDK_INT >= 29) {
            Boolean flagValue = (Boolean) InternetSettingsFlag.INSTANCE.getValue();
            if (flagValue.booleanValue()) {
                action = "android.settings.panel.action.INTERNET_CONNECTIVITY";
                try {
                    act.startActivity(new Intent(action));
                } catch (ActivityNotFoundException e) {
                    // If the general settings screen is also missing, the error is printed and the
                    // click still goes on to load config.
                    try {
                        act.startActivity(new Intent("android.settings.SETTINGS"));
                    } catch (ActivityNotFoundException inner) {
                        inner.printStackTrace();
                    }
                }
                FeedConfigHolder.loadConfig(activity, page, "settings");
                return;
            }
        }
        action = "android.settings.DATA_ROAMING_SETTINGS";
        try {
            act.startActivity(new Intent(action));
        } catch (ActivityNotFoundException e) {
            try {
                act.startActivity(new Intent("android.settings.SETTINGS"));
            } catch (ActivityNotFoundException inner) {
                inner.printStackTrace();
            }
        }
        // Both paths start config loading after trying the settings screens, whether or not any
        // screen opened.
        FeedConfigHolder.loadConfig(activity, page, "settings");
    }
}
