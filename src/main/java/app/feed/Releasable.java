package app.feed;

/**
 * Single-method contract for objects that free their resources on release.
 */
public interface Releasable {
    void release();
}
