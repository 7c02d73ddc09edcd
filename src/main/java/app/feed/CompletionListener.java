package app.feed;

/** Told when a background task completes. */
public interface CompletionListener {
    void onComplete(Task task);
}
