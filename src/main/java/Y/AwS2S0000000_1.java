package Y;

import app.feed.ChangeListener;
import app.feed.Observable;

/**
 * An observer that captures nothing: index picks the body that handles each new value. No body is
 * known yet for the indexes its callers pass (2, 3, 7: foreground observers), so each of them
 * ignores the value. T is the type of the observed value.
 */
public class AwS2S0000000_1<T> implements ChangeListener<T>, Observable<T> {
    public final int index;

    public AwS2S0000000_1(int index) {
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
