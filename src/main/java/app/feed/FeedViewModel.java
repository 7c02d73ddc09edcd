package app.feed;

import X._0Bn;

public final class FeedViewModel extends ViewModelBase {
    /**
     * This is the same instance as PollingManager.statusData, so every FeedViewModel sees one
     * shared badge state.
     */
    public final _0Bn<BadgeStatus> stateLiveData = PollingManager.statusData;

    public final _0Bn<ConsumableValue<Boolean>> showLiveData = new _0Bn<>();

    public final _0Bn<ConsumableValue<Boolean>> toastLiveData = new _0Bn<>();

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
