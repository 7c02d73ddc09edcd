/*
 * Callback interface with one method that takes no arguments and returns nothing, used to report a
 * click.
 */
package app.feed;

public interface ClickCallback {
    void onClick();
}
