package app.feed;

import X._0Bn;

public final class FragmentEventViewModel extends ViewModelBase {
    public final _0Bn<FragmentLifecycleEvent> fragmentEvents = new _0Bn<>();

    /**
     * Every event is passed on to fragmentEvents; nothing is filtered here.
     */
    public final void postEvent(FragmentLifecycleEvent event) {
        this.fragmentEvents.postValue(event);
    }
}
