package app.feed;

/** The player pool's sessions, one a page, kept under the page's key. */
public interface SimContext {
    void create(String pageKey);

    void onResume(String pageKey);

    void release(String pageKey);

    /** Drops what the pool keeps for the page it last served, when the feed type changed. */
    void reset();
}
