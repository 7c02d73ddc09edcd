/*
 * Holds a clear event stream: requestClear posts Unit to mutableClear, and observers read it
 * through clearEvent, a read-only view of the same object.
 */
package app.feed;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

public final class ClearEventViewModel extends ViewModelBase {
    public final MutableLiveValue<Unit> mutableClear;
    public final LiveData<Unit> clearEvent;
    public String pendingText;

    public ClearEventViewModel() {
        this.pendingText = "";
        this.mutableClear = new MutableLiveValue<>();
        this.clearEvent = mutableClear;
    }

    public final void requestClear() {
        this.mutableClear.postValue(Unit.INSTANCE);
    }
}
