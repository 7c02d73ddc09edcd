/*
 * Single-method callback interface; CallbackRunner implements it to start a flush.
 */
package app.feed;

public interface Trigger {
    void trigger();
}
