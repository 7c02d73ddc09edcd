/*
 * Holds a LiveData stream of activity lifecycle events; postEvent uses postValue, so events may be
 * posted from any thread.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;

public final class ActivityEventViewModel extends ViewModelBase {
    public final MutableLiveData<ActivityLifecycleEvent> activityEvents = new MutableLiveData<>();

    public final void postEvent(ActivityLifecycleEvent event) {
        activityEvents.postValue(event);
    }
}
