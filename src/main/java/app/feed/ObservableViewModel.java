/*
 * Base view model holding one final LiveValue, which setValue writes through to directly.
 */
package app.feed;

import android.app.Application;

public abstract class ObservableViewModel<T> extends ViewModelBase {
    public final LiveValue<T> liveData = new LiveValue<>();

    public ObservableViewModel(Application application) {
        super(application);
    }

    public final void setValue(T t) {
        this.liveData.setValue(t);
    }
}
