package app.feed;

public final class RunnableHolder2 {
    /**
     * Mutable slot, so the runnable can be replaced after construction.
     */
    public Runnable runnable;

    public RunnableHolder2(Runnable task) {
        this.runnable = task;
    }
}
