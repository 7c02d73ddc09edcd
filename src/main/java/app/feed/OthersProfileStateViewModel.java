/*
 * Holds another user's profile screen state as LiveData: block info, a selected Aweme, UI state,
 * refresh and load-more flags, tab position and visibility.
 */
package app.feed;

import Y.ProfileObserver;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.BlockStruct;

import kotlin.Pair;
import androidx.lifecycle.MutableLiveData;

public final class OthersProfileStateViewModel extends ViewModelBase {
    public final MutableLiveData<BlockStruct> blockInfo = new MutableLiveData<>();
    public final MutableLiveData<Aweme> aweme = new MutableLiveData<>();
    public final MutableLiveData<ProfileUserState> uiState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>();
    /**
     * Merges isRefreshing and isLoadingMore as its sources. Each source gets its own
     * ProfileObserver, built with this view model and a distinct int code.
     */
    public final MutableEventLiveData<Boolean> trigger = new MutableEventLiveData<>();
    public final MutableLiveData<Boolean> isLoadingMore = new MutableLiveData<>();
    /**
     * Starts false; nothing in this class sets it.
     */
    public boolean initialized = false;
    public final MutableLiveData<Pair<Integer, Boolean>> tabPosition = new MutableLiveData<>();
    public final MutableLiveData<Boolean> visible = new MutableLiveData<>();

    public OthersProfileStateViewModel() {
        this.trigger.addSource(this.isRefreshing, new ProfileObserver(this, 64));
        this.trigger.addSource(this.isLoadingMore, new ProfileObserver(this, 65));
    }
}
