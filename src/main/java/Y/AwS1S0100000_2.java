package Y;

import app.feed.ChangeListener;
import app.feed.Observable;

/**
 * A captured value l0 and the index of the body to run, as a runnable or as an observer of a live
 * value. No body is known yet for the indexes its callers pass (62: profile tab list source, 76:
 * delayed action on the UI executor): each does nothing. T is the type of the observed value.
 */
public class AwS1S0100000_2<T> implements Runnable, ChangeListener<T>, Observable<T> {
    public final Object l0;
    public final int index;

    public AwS1S0100000_2(Object l0, int index) {
        this.l0 = l0;
        this.index = index;
    }

    @Override
    public final void run() {
        onChanged(null);
    }

    @Override
    public final void onChanged(T value) {
        switch (this.index) {
            default:
                return;
        }
    }
}
