/*
 * Carries fragment lifecycle events through LiveData; postEvent uses postValue, so events can be
 * posted off the main thread.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;

public final class FragmentEventViewModel extends ViewModelBase {
    public final MutableLiveData<FragmentLifecycleEvent> fragmentEvents = new MutableLiveData<>();

    public final void postEvent(FragmentLifecycleEvent event) {
        this.fragmentEvents.postValue(event);
    }
}
