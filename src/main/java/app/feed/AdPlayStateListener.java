/*
 * Answers whether playback may start, and is told when it starts.
 */
package app.feed;

public interface AdPlayStateListener {
    boolean canStart();
    void onStart();
}
