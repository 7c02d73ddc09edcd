package app.feed;

/**
 * A GPU sync point of a rendered frame: waitSync blocks until the frame's commands are done and
 * returns the wait result; deleteSync frees it.
 */
public interface SyncObject {
    int waitSync();

    void deleteSync();
}
