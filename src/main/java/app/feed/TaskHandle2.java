package app.feed;

/** A named piece of start-up work; the caller decides when and where its runnable runs. */
public final class TaskHandle2 {
    public final String name;
    public final Runnable runnable;

    public TaskHandle2(String name, Runnable runnable) {
        this.name = name;
        this.runnable = runnable;
    }

    public Runnable getRunnable() {
        return runnable;
    }
}
