package app.feed;

/**
 * Single no-argument action with no result.
 */
public interface ActionCallback2 {
    void perform();
}
