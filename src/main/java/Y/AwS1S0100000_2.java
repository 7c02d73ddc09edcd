package Y;

import app.feed.ChangeListener;
import app.feed.Observable;

/**
 * A captured value l0 and the index of the body to run, as a runnable or as an observer of a live
 * value. No body is known yet for index 76 (delayed action on the UI executor): it does nothing.
 * T is the type of the observed value.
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
            case 62: {
                // ProfileTabViewModel: each profile event reaches the list holder as a state with no
                // data (a ResetEvent drops the last profile's items), so the tab's list fragment shows it.
                // A null only clears the event and carries no state.
                if (value == null) {
                    return;
                }
                app.feed.ProfileTabViewModel<?> model = (app.feed.ProfileTabViewModel<?>) this.l0;
                ((androidx.lifecycle.MutableLiveData) model.getListHolder()).setValue(new app.feed.PageData((app.feed.ProfileEvent) value, null));
                return;
            }
            default:
                return;
        }
    }
}
