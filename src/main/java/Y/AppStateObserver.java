package Y;

import app.feed.ChangeListener;
import app.feed.Observable;

/**
 * An observer that captures nothing: index picks the body that handles each new value. No body is
 * known yet for index 1 (comment page state), so it ignores the value. T is the type of the
 * observed value.
 */
public class AppStateObserver<T> implements ChangeListener<T>, Observable<T> {
    public final int index;

    public AppStateObserver(int index) {
        this.index = index;
    }

    @Override
    public final void onChanged(T value) {
        switch (this.index) {
            case 4:
                // MonitorController.detachCallback (resumedActivities): the resumed activity is
                // kept as the monitor's top activity. NearbyStatusHandler passes the same index.
                if (value instanceof java.lang.ref.WeakReference) {
                    app.feed.MonitorController.topActivity = (java.lang.ref.WeakReference<android.app.Activity>) value;
                }
                return;
            case 5:
                // MonitorController.attachCallback (foregroundObservers): a foreground flip has the
                // power sampler report the state (message 2), as a charging flip does.
                app.feed.MonitorController.sendMessageToUi(2);
                return;
            default:
                return;
        }
    }
}
