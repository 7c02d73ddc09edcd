/*
 * Shared stateless Runnable whose run does nothing; BluetoothChecker uses it as a placeholder.
 */
package app.feed;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {

    }
}
