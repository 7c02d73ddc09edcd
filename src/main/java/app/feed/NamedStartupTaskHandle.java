package app.feed;

/** A named piece of start-up work; the caller decides when and where its runnable runs. */
public final class NamedStartupTaskHandle {
    public final String name;
    public final Runnable runnable;

    public NamedStartupTaskHandle(String name, Runnable runnable) {
        this.name = name;
        this.runnable = runnable;
    }

    public Runnable getRunnable() {
        return runnable;
    }
}
