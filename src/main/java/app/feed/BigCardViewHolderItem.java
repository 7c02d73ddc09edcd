/*
 * Wraps a big card view holder as a PlayRequest keyed by the holder's user id. The video id is
 * that uid, and the one source is a BigCardChildItem built from this item. Title, subtitle,
 * options, extras and headers are null, and the numeric fields are zero.
 */
package app.feed;

import com.ss.android.ugc.aweme.relation.RecUserBigCardViewHolder;

import java.util.HashMap;
import java.util.List;

public final class BigCardViewHolderItem implements PlayRequest {

    public final RecUserBigCardViewHolder holder;


    public BigCardViewHolderItem(RecUserBigCardViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public FeedPreloadPlayConfig getOptions() {
        return null;
    }

    @Override
    public long getStartPosition() {
        return 0L;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public String getSourceId() {
        return "";
    }

    @Override
    public List<SourceUrl> getSourceUrls() {
        // Builds a new BigCardChildItem on every call; that item reads the uid through this item's
        // holder.
        return MutableListUtils.listOf(new SourceUrl[]{new BigCardChildItem(this)});
    }

    @Override
    public List getExtras() {
        return null;
    }

    @Override
    public String getVideoId() {
        return holder.getUid();
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public HashMap getHeaders() {
        return null;
    }

    @Override
    public String getSourceName() {
        // A fixed source name that tags requests made from this wrapper.
        return "big_card_view_holder";
    }

    @Override
    public int getQuality() {
        return 0;
    }
}
