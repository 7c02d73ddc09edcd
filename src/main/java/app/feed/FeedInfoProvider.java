/*
 * Answers item queries about the feed fragment by delegating each one to host. getPreloadItemIds
 * instead reads the adapter around the pager's current index.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class FeedInfoProvider implements FeedItemInfoSource {
    public AbsFeedFragment host;

    public FeedInfoProvider(AbsFeedFragment feedFragment) {
        this.host = feedFragment;
    }

    @Override
    public final String getPreloadItemIds() {
        // Builds itemIds=<previous aid>;<next aid> from the items on either side of the current
        // index. A missing neighbour is appended as the text null, so when the adapter has no
        // earlier item the result reads itemIds=null;42.
        int resolveActualIndex = this.host.feedPager.currentIndex;
        Aweme aweme = this.host.feedAdapter.getAweme(resolveActualIndex - 1);
        Aweme aweme2 = this.host.feedAdapter.getAweme(resolveActualIndex + 1);
        StringBuilder sb = new StringBuilder();
        sb.append("itemIds=");
        sb.append(aweme != null ? aweme.aid : null);
        sb.append(";");
        sb.append(aweme2 != null ? aweme2.aid : null);
        return sb.toString();
    }

    @Override
    public final String getItemValue(String str) {
        return this.host.getItemValue(str);
    }

    @Override
    public final String getItemExtra(String str) {
        return this.host.getItemExtra(str);
    }

    @Override
    public final boolean canAutoPlay() {
        return this.host.isAutoPlayAllowed();
    }

    @Override
    public final String getAwemeInfo(String str) {
        Aweme awemeById = this.host.getAwemeById(str);
        // An unknown id gives an empty string without calling getAwemeInfo.
        return awemeById != null ? this.host.getAwemeInfo(awemeById) : "";
    }

    @Override
    public final String getSafeValue(String str) {
        // Any Throwable from resolveValue, errors included, becomes an empty string.
        try {
            return this.host.resolveValue(str);
        } catch (Throwable th) {
            return "";
        }
    }
}
