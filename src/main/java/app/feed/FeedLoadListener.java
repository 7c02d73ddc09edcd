package app.feed;

import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.util.ArrayList;

/**
 * Base listener whose callbacks do nothing and whose queries return false or null. loaded is
 * volatile so reads see writes made on other threads.
 */
public abstract class FeedLoadListener {
    public volatile boolean loaded;

    public boolean isNetworkAvailable() {
        return false;
    }

    public void onResult(boolean value) {}

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isCached() {
        return false;
    }

    public void onIds(ArrayList<String> ids) {}

    /** Fetches the ids of the cached feed ahead of use. */
    public void prefetchIds() {}

    /** Loads the cached feed itself ahead of use. */
    public void preload() {}

    /** Told true when the app goes to the background and false once launch work is idle. */
    public void setBackground(boolean background) {}

    public void onStart() {}

    public void onFinish() {}

    public void onResume() {}

    public void onPause() {}

    public void onRefresh() {
    }

    public boolean shouldSkip(String partnerKey) {
        return false;
    }

    public boolean isEmpty() {
        return false;
    }

    public boolean hasMore() {
        return false;
    }

    public FeedItemList getFeedList() {
        return null;
    }

    public void onError(String error) {
    }

    /** Told when a load found no cached feed to show. */
    public void onCacheEmpty() {
    }

    /**
     * Returns a two-element array of nulls, never null itself.
     */
    public String[] getStrings() {
        return new String[]{null, null};
    }
}
