/*
 * Single completion callback with no arguments and no result.
 */
package app.feed;

public interface DraftCallback {
    void onComplete();
}
