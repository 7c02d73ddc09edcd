package app.feed;

/** Told when a play completes. */
public interface PlayerCallback3 {
    void onComplete();
}

