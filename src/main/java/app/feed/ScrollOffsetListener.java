package app.feed;

/** Told the vertical offset of a ScrollHeaderLayout each time its header scrolls. */
public interface ScrollOffsetListener {
    void onScrollOffset(int offset);
}
