package app.feed;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

public final class HashTagQueryViewModel extends ViewModelBase {
    public final MutableLiveValue<String> mutableQuery;
    public final MutableLiveValue<Unit> mutableReset;
    /**
     * query and reset expose the mutable values as read-only LiveData.
     */
    public final LiveData<String> query;
    public final LiveData<Unit> reset;

    public HashTagQueryViewModel() {
        mutableQuery = new MutableLiveValue<>();
        query = mutableQuery;
        mutableReset = new MutableLiveValue<>();
        this.reset = mutableReset;
    }

    public final void postQuery(String keyword) {
        this.mutableQuery.postValue(keyword);
    }

    /**
     * Set when the media edit page's confirm button (R.id.cv6) is tapped; nothing in the app reads
     * it yet.
     */
    public boolean publishEnabled;

    public final void setPublishEnabled(boolean enabled) {
        this.publishEnabled = enabled;
    }

    /** The publish title the marketplace toggle last passed in. */
    public String title;

    public final void updateTitle(String title) {
        this.title = title;
    }
}
