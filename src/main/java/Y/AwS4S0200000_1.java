package Y;

import app.feed.ChangeListener;
import app.feed.Observable;

/**
 * Captured values l0 and l1 and the index of the body that handles each new value. No body is known
 * yet for the indexes its callers pass (17: update badge of the profile toggle, 19: login result):
 * each ignores the value. T is the type of the observed value.
 */
public class AwS4S0200000_1<T> implements ChangeListener<T>, Observable<T> {
    public final Object l0;
    public final Object l1;
    public final int index;

    public AwS4S0200000_1(Object l0, Object l1, int index) {
        this.l0 = l0;
        this.l1 = l1;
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
