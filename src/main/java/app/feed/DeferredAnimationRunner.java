package app.feed;

/** Runnable that calls onTick(0) on its target */
public final class DeferredAnimationRunner implements Runnable {
    public DeferredTarget target;
    public DeferredAnimationRunner(DeferredTarget target) { this.target = target; }
    @Override
    public void run() {
        // Always ticks with 0; target must be non-null when run.
        target.onTick(0);
    }
}
