/*
 * Runnable singleton that starts the main home activity by class name, with an empty extras bundle
 * and fixed launch flags.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class MainActivityLauncher implements Runnable {
    public static final MainActivityLauncher INSTANCE;

    static {
        MainActivityLauncher launcher = new MainActivityLauncher();
        INSTANCE = launcher;
    }

    @Override
    public final void run() {
        Bundle bundle = new Bundle();
        Intent containerActivityIntent = new Intent();
        Context context = PlayerKitAppContext.application;
        containerActivityIntent.setClassName(context, "com.ss.android.ugc.aweme.main.homepage.MainActivity");
        Intent intent2 = containerActivityIntent;
        intent2.putExtras(bundle);
        intent2.setFlags(268468224);
        Activity curActivity = ActivityTracker.instance.getCurrentActivity();
        // With a tracked current activity, it launches from that activity and then finishes it and
        // removes its task, unless it is already finishing. Otherwise it launches from the
        // application context, and it does nothing when that is also null.
        if (curActivity != null) {
            curActivity.startActivity(intent2);
            if (!curActivity.isFinishing()) {
                curActivity.finishAndRemoveTask();
            }
        } else if (PlayerKitAppContext.application != null) {
            context = PlayerKitAppContext.application;
            context.startActivity(intent2);
        }
    }
}
