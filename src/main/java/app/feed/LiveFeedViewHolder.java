package app.feed;

import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;

/**
 * A live room card of the feed (item type 101). The feed page starts its live stream when the
 * card becomes current, and pauses and resumes it with the page.
 */
public abstract class LiveFeedViewHolder extends BaseViewHolder {
    public LiveFeedViewHolder(FeedContext feedContext) {
        super(feedContext);
    }

    public abstract void start();

    public abstract void resume();

    public abstract void pause();
}
