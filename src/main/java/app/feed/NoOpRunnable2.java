/*
 * A second stateless singleton Runnable that does nothing when run.
 */
package app.feed;

public final class NoOpRunnable2 implements Runnable {
    public static final NoOpRunnable2 INSTANCE = new NoOpRunnable2();

    @Override
    public final void run() {
    }
}
