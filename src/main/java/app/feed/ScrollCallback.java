package app.feed;

/** Told when a list scrolled, with its top offset. */
public interface ScrollCallback {
    void onScrolled(RecyclerHost recycler, int topOffset);
}
