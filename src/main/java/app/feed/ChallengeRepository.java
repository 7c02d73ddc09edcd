package app.feed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.List;

/**
 * Holds the friend search page's data and the challenge suggestions; each list is posted to its
 * live data, and challenge lists are kept per query in challengeCache.
 */
public final class ChallengeRepository extends ViewModel {
    public final MutableLiveData<List> friendsData = new MutableLiveData<>();
    public final LiveData<List> friendsLiveData = this.friendsData;
    public final MutableLiveData<Object> searchResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final LiveData<Object> resultLiveData = new MutableLiveData<>();
    public final MutableLiveData<DraftState> challengeResult = new MutableLiveData<>();
    public final HashMap<String, DraftState> challengeCache = new HashMap<>();

    /**
     * Searches users for the keyword from the cursor on (0: the first page), for the given search
     * source; ChallengeListContinuation posts the page to resultLiveData, the first non-empty one
     * with a header item before the users.
     */
    public final void searchUsers(String keyword, long cursor, String searchSource) {
        com.ss.android.ugc.aweme.creativetool.friends.api.ToolsFriendsApi.getApi()
                .searchFriends(keyword, 20L, cursor, 1, searchSource, 1)
                .continueWith(new ChallengeListContinuation(this, cursor));
    }
}
