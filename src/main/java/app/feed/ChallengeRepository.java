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
}
