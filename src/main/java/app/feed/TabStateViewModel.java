/*
 * Holds the current tab state, a pair of tab type and flag, in one observable holder that is also
 * exposed as read-only LiveData.
 */
package app.feed;

import androidx.lifecycle.LiveData;

import kotlin.Pair;

public final class TabStateViewModel extends BasePresenter {
    public final MutableLiveValue<Pair<MusicTabType, Boolean>> tabStateData;
    public final LiveData<Pair<MusicTabType, Boolean>> tabState;

    public TabStateViewModel() {
        MutableLiveValue<Pair<MusicTabType, Boolean>> mutableLiveData = this.tabStateData = new MutableLiveValue<>();
        this.tabState = mutableLiveData;
    }
}
