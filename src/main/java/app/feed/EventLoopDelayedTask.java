package app.feed;

/**
 * A task an event loop runs once its due time, nanoTime on the System.nanoTime clock, has come:
 * the base of the loop's delayed runnables and delayed continuation resumes.
 */
public abstract class EventLoopDelayedTask implements Runnable {
    public long nanoTime;

    public EventLoopDelayedTask(long nanoTime) {
        this.nanoTime = nanoTime;
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + nanoTime + "]";
    }
}
