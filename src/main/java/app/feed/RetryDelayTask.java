/*
 * A retry task that pauses for 11 milliseconds after the first failure and ignores any
 * interruption.
 */
package app.feed;

public final class RetryDelayTask extends RetryTaskBase {
    @Override
    public final void processWhenFailedFirst() {
        try {
            Thread.sleep(11L);
        } catch (Throwable t) {

        }
    }

    public RetryDelayTask(String tag) {
        super(tag);
    }
}
