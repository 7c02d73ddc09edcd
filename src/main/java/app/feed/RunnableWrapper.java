/*
 * Carries a runnable as a message's obj in runAtFront.
 */
package app.feed;

public final class RunnableWrapper {
    public Runnable runnable;

    public RunnableWrapper(Runnable runnable) {
        this.runnable = runnable;
    }
}
