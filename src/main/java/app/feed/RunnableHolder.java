/*
 * Mutable box for one runnable, filled in runAtFront before wrapping.
 */
package app.feed;

public final class RunnableHolder {
    public Runnable runnable;
}
