/*
 * Supplies an aweme for a big card view holder by asking the holder's FeedAwemeProvider component
 * for its next aweme, and returns null when that component is missing.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.relation.RecUserBigCardViewHolder;

public final class BigCardAwemeProvider implements AwemeObtainer {

    public RecUserBigCardViewHolder holder;

    public BigCardAwemeProvider(RecUserBigCardViewHolder holder) {
        super();

        this.holder = holder;
    }

    @Override
    public Aweme getAweme() {
        FeedAwemeProvider provider = holder.getComponent(FeedAwemeProvider.class);
        return provider != null ? provider.getNextAweme() : null;
    }
}
