/*
 * Mutable holder pairing a Runnable with an enabled flag that starts true.
 */
package app.feed;

public final class DeferredAction {
    public Runnable action;
    public boolean enabled = true;
}
