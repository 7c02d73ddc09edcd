package app.feed;

import X._0Bn;

public final class LiveDataViewModel extends ViewModelBase {
    /**
     * Final, so it is created with the view model and never replaced.
     */
    public final _0Bn<TabInfo> liveData = new _0Bn<>();
}
