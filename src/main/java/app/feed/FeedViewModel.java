/*
 * Holds observable feed state. The badge status field is the same LiveData instance as
 * PollingManager.statusData, so values set there reach this model's observers. The show, toast and
 * dismiss streams each wrap a Boolean in ConsumableValue.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;

public final class FeedViewModel extends ViewModelBase {
    public final MutableLiveData<BadgeStatus> stateLiveData = PollingManager.statusData;

    public final MutableLiveData<ConsumableValue<Boolean>> showLiveData = new MutableLiveData<>();

    public final MutableLiveData<ConsumableValue<Boolean>> toastLiveData = new MutableLiveData<>();

    public final MutableLiveData<ConsumableValue<Boolean>> dismissLiveData = new MutableLiveData<>();

    /** Whether the friends tab shows its badge. */
    public final SettableLiveData<FriendBadgeState> friendBadge = new SettableLiveData<>();

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
