package app.feed;

import X._0Bn;

public final class ActivityEventViewModel extends ViewModelBase {
    public final _0Bn<ActivityLifecycleEvent> activityEvents = new _0Bn<>();

    /**
     * Every event is passed on to activityEvents; nothing is filtered here.
     */
    public final void postEvent(ActivityLifecycleEvent event) {
        activityEvents.postValue(event);
    }
}
