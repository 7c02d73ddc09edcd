/*
 * Finds the index of a page's view among the adapter items by comparing the Aweme bound to its
 * holder with each item by identity. It returns -2 when no item matches.
 */
package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;

import java.util.List;

public final class ViewHolderPositionFinder extends BaseItemPositionFinder {
    public ViewHolderPositionFinder(FeedContext feedContext) {
        super(feedContext);
    }

    @Override
    public final int getItemPosition(Object obj) {
        BaseViewHolder holder = FeedPagerAdapter.getHolder((View) obj);
        int count = getCount();
        int i = 0;
        while (true) {
            if (i >= count) {
                // -2 is also returned for a view that has no holder.
                return -2;
            }
            List items = getItems();
            Object item = items != null ? items.get(i) : null;
            if (holder != null && item == holder.aweme) {
                return i;
            }
            i++;
        }
    }
}
