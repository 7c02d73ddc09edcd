package app.feed;

/** A view that follows a swipe: how far it may move, and told each step of the swipe. */
public interface SwipeCallback {
    int getOffsetRange();

    void onSwipe(int offset, int delta, boolean fling);

    void setLocked(boolean locked);

    void setSwipeVisible(boolean visible);
}
