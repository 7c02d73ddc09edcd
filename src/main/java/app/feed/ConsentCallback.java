/*
 * Callback with a single method, onAction, taking no arguments and returning nothing.
 */
package app.feed;

public interface ConsentCallback {

    void onAction();
}
