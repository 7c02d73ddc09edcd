package app.feed;

/** Told when a play completes. */
public interface EngineCompletionCallback {
    void onComplete();
}

