/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package app.feed;

public interface VoidAction {
    void invoke();
}
