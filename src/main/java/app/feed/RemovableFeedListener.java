package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/** A feed source that is told when one of its items was removed, with the item's index. */
public interface RemovableFeedListener {
    void notifyItem(Object item, int index);

    default void onItemRemoved(Aweme aweme, int index) {
        notifyItem(aweme, index);
    }
}
