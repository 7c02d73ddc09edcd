/*
 * Relays feed data events to the big card holder's FeedListView: loaded awemes go to showAwemes
 * together with their request id, and loading-state changes go to setLoading.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.relation.RecUserBigCardViewHolder;

import java.util.Map;

public final class BigCardListener implements FeedDataListener {

    public RecUserBigCardViewHolder holder;

    public BigCardListener(RecUserBigCardViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onDataLoaded(Map<String, ? extends Aweme> awemes, String requestId) {
        // The holder may have no list view, and the event is then dropped.
        FeedListView listView = holder.getFeedListView();
        if (listView != null) {
            listView.showAwemes(awemes, requestId);
        }
    }

    @Override
    public void onStateChanged(boolean loading) {
        FeedListView listView = holder.getFeedListView();
        if (listView != null) {
            listView.setLoading(loading);
        }
    }
}
