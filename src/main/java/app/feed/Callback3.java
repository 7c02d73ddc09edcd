/*
 * Declares a callback with a single no-argument method that returns nothing.
 */
package app.feed;

public interface Callback3 {
    void invoke();
}
