/*
 * Shows a popup toast with a fixed string resource on the current activity. It returns Unit when
 * shown and null when there is no activity. The receiver submits it to the main thread because
 * Android views must be created there.
 */
package app.feed;

import android.app.Activity;

import com.zhiliaoapp.musically.tg.R;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ShowAlertCallable<V> implements Callable {
    public static final ShowAlertCallable INSTANCE = new ShowAlertCallable<>();

    @Override
    public final Object call() {
        Activity activity = ActivityTracker.instance.getCurrentActivity();
        if (activity != null) {
            AnchoredPopupToastBuilder builder = new AnchoredPopupToastBuilder(activity);
            builder.setTextRes(R.string.dpb);
            builder.show();
            return Unit.INSTANCE;
        } else {
            return null;
        }
    }
}
