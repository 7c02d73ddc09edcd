/*
 * Runnable whose run calls execute and drops its boolean result.
 */
package app.feed;

public abstract class PlayerTask implements Runnable {
    public PlayerTask(byte b) {}

    public abstract boolean execute();

    @Override
    public void run() {
        execute();
    }
}
