/*
 * Adapts the feed fragment to the PlayerDelegate calls. It covers pager position and item count,
 * the seek bar show type, ad exposure reporting, loading more at the end of the feed, and removing
 * certain items from the adapter. Each method works directly on host's pager, adapter or seek bar.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;
import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;

import java.util.List;

public final class FeedPageHelper implements PlayerDelegate {
    public AbsFeedFragment host;

    public FeedPageHelper(AbsFeedFragment feedFragment) {
        this.host = feedFragment;
    }

    @Override
    public final void setIndex(int i) {
        // setIndex and getProgress both go through the seek bar's show type. Without a seek bar,
        // the set is skipped and getProgress returns null.
        if (this.host.getSeekBar() != null) {
            this.host.getSeekBar().setSeekBarShowType(i);
        }
    }

    @Override
    public final void setPosition(int i) {
        // No ad exposure is reported while the feed is locked. An ad at index i is reported
        // together with the items at i-1 and i+1, so index 5 is sent with 4 and 6.
        if (!this.host.isFeedLocked()) {
            Aweme aweme = this.host.feedAdapter.getAweme(i);
            if (aweme != null && aweme.isAd()) {
                AbsFeedFragment.reportAdShow(aweme, this.host.feedAdapter.getAweme(i - 1), this.host.feedAdapter.getAweme(i + 1));
                this.host.onAdDisplayed(aweme);
            }
        }
    }

    @Override
    public final void releasePlayer() {
        // If the adapter still has more items, a load-more starts; otherwise the banner's
        // showLoadingMore is called.
        if (this.host.feedAdapter.hasMore) {
            this.host.loadMoreFeed();
        } else {
            this.host.autoScrollBanner.showLoadingMore();
        }
    }

    @Override
    public final Aweme getAweme() {
        return this.host.getCurrentFeedAweme();
    }

    @Override
    public final void setState(int i) {
        this.host.feedPager.setCurrentItemWithDefaultVelocity(i);
    }

    @Override
    public final int getIndex() {
        // getIndex gives the pager's current index and getPosition gives the adapter's item count.
        // This is the same pair AutoPlayController compares to detect the last item.
        return this.host.feedPager.currentIndex;
    }

    @Override
    public final int getPosition() {
        return this.host.feedPager.adapter.getCount();
    }

    @Override
    public final Integer getProgress() {
        if (this.host.getSeekBar() != null) {
            return Integer.valueOf(this.host.getSeekBar().showType);
        }
        return null;
    }

    @Override
    public final void pausePlayback() {
        List<Aweme> items = this.host.feedAdapter.getAwemes();
        if (items != null && !items.isEmpty()) {
            for (Aweme aweme : items) {
                // Removes each item whose awemeType equals 9998.
                if (aweme != null && 9998 == aweme.awemeType) {
                    this.host.feedAdapter.removeAwemeById(aweme.aid);
                }
            }
        }
    }

    @Override
    public final void resumePlayback() {
        List<Aweme> items = this.host.feedAdapter.getAwemes();
        if (items != null && !items.isEmpty()) {
            for (Aweme aweme : items) {
                // Removes each item whose aid contains ug_referral_sub_count_.
                if (aweme != null && aweme.aid != null && StringSearchKt.containsText(aweme.aid, "ug_referral_sub_count_", false)) {
                    this.host.feedAdapter.removeAwemeById(aweme.aid);
                }
            }
        }
    }

    @Override
    public final boolean isPlaying() {
        BaseViewHolder viewHolder = this.host.getCurrentHolder(false);
        Aweme currentFeedAweme = this.host.getCurrentFeedAweme();
        // Returns true only when the current holder is a VideoViewHolder showing an ad item and
        // its ad presenter has adDisplayed or inCleanMode set.
        if (!(viewHolder instanceof VideoViewHolder) || currentFeedAweme == null || !currentFeedAweme.isAd()) {
            return false;
        }
        FeedAdPresenter presenter = ((VideoViewHolder) viewHolder).adPresenter;
        if (presenter.adDisplayed || presenter.inCleanMode) {
            return true;
        }
        return false;
    }
}
