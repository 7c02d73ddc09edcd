/*
 * When finished, walks the feed pager's attached children twice, from last to first, reading each
 * child's view-holder tag. One LazyTable block is invoked on every VideoViewHolder, and another on
 * every PhotoModeViewHolder.
 */
package app.feed;

import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;
import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;
import com.zhiliaoapp.musically.tg.R;

import kotlin.jvm.functions.Function1;

public final class ViewHolderRecycler
        implements FinishCallback {
    public AbsFeedFragment host;

    public ViewHolderRecycler(AbsFeedFragment host) {
        this.host = host;
    }

    @Override
    public final void onDone() {
        Function1 block = null;

        // video holders attached to the pager
        AbsFeedFragment presenter1 = host;

        block = LazyTable.get(143);

        // Children are visited from the highest index down to 0, and an empty pager skips the
        // loop.
        for (int index = presenter1.feedPager.getChildCount() - 1; index >= 0; --index) {
            Object viewHolder = presenter1.feedPager.getChildAt(index).getTag(R.id.bzv);

            // Any tag that is not a VideoViewHolder, null included, becomes null, so the cast
            // below succeeds and that child is skipped.
            if (viewHolder instanceof VideoViewHolder) {
            } else {
                viewHolder = null;
            }

            VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
            if (videoViewHolder != null) {
                block.invoke(videoViewHolder);
            }
        }
        // photo-mode holders attached to the pager
        AbsFeedFragment presenter2 = host;

        // The second pass reads the child count again, so it sees the pager as the first pass left
        // it.
        block = LazyTable.get(144);

        for (int index = presenter2.feedPager.getChildCount() - 1; index >= 0; --index) {
            Object viewHolder = presenter2.feedPager.getChildAt(index).getTag(R.id.bzv);

            if (viewHolder instanceof PhotoModeViewHolder) {
            } else {
                viewHolder = null;
            }

            PhotoModeViewHolder photoModeViewHolder = (PhotoModeViewHolder) viewHolder;
            if (photoModeViewHolder != null) {
                block.invoke(photoModeViewHolder);
            }
        }
    }
}
