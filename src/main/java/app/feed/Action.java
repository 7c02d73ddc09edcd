/*
 * Defines a single no-argument callback that a navigation item runs when it is clicked.
 */
package app.feed;

public interface Action {
    void execute();
}
