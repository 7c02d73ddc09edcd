package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.relation.RecUserBigCardViewHolder;

public final class BigCardFirstAwemeProvider implements AwemeObtainer {

    public RecUserBigCardViewHolder holder;

    public BigCardFirstAwemeProvider(RecUserBigCardViewHolder holder) {
        super();
        this.holder = holder;
    }

    /**
     * Returns null when the holder has no FeedAwemeProvider component. Otherwise returns its current
     * aweme.
     */
    @Override
    public Aweme getAweme() {
        FeedAwemeProvider provider = holder.getComponent(FeedAwemeProvider.class);
        return provider != null ? provider.getCurrentAweme() : null;
    }
}
