/*
 * Runnable that calls the poller's poll method; ConfigPoller uses it as its repeating poll task.
 */
package app.feed;

public final class PollRunnable implements Runnable {
    public ConfigPoller poller;

    public PollRunnable(ConfigPoller poller) {
        this.poller = poller;
    }

    @Override
    public void run() {
        poller.poll();
    }
}
