package app.feed;

/** Something whose release may be put off to the next main-thread turn. */
public interface DeferredReleasable {
    void release();
}
