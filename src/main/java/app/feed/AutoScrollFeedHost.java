package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/** The feed that auto-scroll drives: where it is, how far it can go, and how to move it. */
public interface AutoScrollFeedHost {
    void onAutoScrollOpened();

    void refreshAutoScrollState();

    Aweme getCurrentAweme();

    /** The pager's scroll state; 3 while auto-scrolling, 4 while the user drags. */
    Integer getScrollState();

    void setScrollState(int state);

    int getCurrentPosition();

    int getItemCount();

    void scrollToPosition(int position);

    void onAutoScrolledTo(int position);

    void loadMore();
}
