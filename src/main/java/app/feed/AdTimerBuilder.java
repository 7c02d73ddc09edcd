package app.feed;

/** Collects the settings of one AdState timer: its start, delay, callback and whether it repeats. */
public final class AdTimerBuilder {
    private long start;
    public int delayMs;
    public Runnable callback;
    public boolean repeatable;

    public void setStart(long start) {
        this.start = start;
    }

    public AdState.Timer build() {
        return new AdState.Timer(start, delayMs, callback, repeatable);
    }
}
