/*
 * Two-method callback for the start and end of a touch, held by TouchDownState.
 */
package app.feed;

public interface TouchCallback {
    void onDown();

    void onUp();
}
