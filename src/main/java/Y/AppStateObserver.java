package Y;

import app.feed.ChangeListener;
import app.feed.Observable;

/**
 * An observer that captures nothing: index picks the body that handles each new value. No body is
 * known yet for the indexes its callers pass (1: comment page state, 4: resumed activity, 5:
 * foreground state), so each of them ignores the value. T is the type of the observed value.
 */
public class AppStateObserver<T> implements ChangeListener<T>, Observable<T> {
    public final int index;

    public AppStateObserver(int index) {
        this.index = index;
    }

    @Override
    public final void onChanged(T value) {
        switch (this.index) {
            default:
                return;
        }
    }
}
