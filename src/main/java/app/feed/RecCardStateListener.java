/*
 * Listener for the start and stop of a recommendation card's state.
 */
package app.feed;

public interface RecCardStateListener {

    void onStateStart();

    void onStateStop();
}
