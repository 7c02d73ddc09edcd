package app.feed;

/** Releases a resource held for a loaded image. */
public interface ResourceCloser {
    void close();
}
