/*
 * Start and stop callbacks, neither taking arguments.
 */
package app.feed;

public interface StateListener {
    void onStart();

    void onStop();
}
