package Y;

import app.feed.ChangeListener;
import app.feed.Observable;

/**
 * Captured values l0, l1 and l2 and the index of the body that handles each new value. An index
 * with no body ignores the value. T is the type of the observed value.
 */
public class AwS3S0300000_1<T> implements ChangeListener<T>, Observable<T> {
    public final Object l0;
    public final Object l1;
    public final Object l2;
    public final int index;

    public AwS3S0300000_1(Object l0, Object l1, Object l2, int index) {
        this.l0 = l0;
        this.l1 = l1;
        this.l2 = l2;
        this.index = index;
    }

    @Override
    public final void onChanged(T value) {
        switch (this.index) {
            case 1: {
                // LoginDialogController.observeActivity: the first resumed activity shows the
                // deferred dialog once; the observer then detaches itself from the live value. The
                // value replayed on observing (the paused activity) waits for a current activity.
                kotlin.jvm.internal.Ref.BooleanRef handled = (kotlin.jvm.internal.Ref.BooleanRef) this.l1;
                java.lang.ref.Reference<?> ref = (java.lang.ref.Reference<?>) value;
                if (handled.element || ref == null || ref.get() == null
                        || app.feed.ActivityTracker.instance.getCurrentActivity() == null) {
                    return;
                }
                handled.element = true;
                ((androidx.lifecycle.LiveData<T>) this.l2).removeObserver(this);
                ((app.feed.LoginDialogController) this.l0).showDialog();
                return;
            }
            default:
                return;
        }
    }
}
