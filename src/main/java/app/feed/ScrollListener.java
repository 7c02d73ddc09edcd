package app.feed;

/**
 * Callback that ScrollerLayout stores through setOnScrollListener.
 */
public interface ScrollListener
{
    void onScrolled(final int value, final boolean flag);
}
