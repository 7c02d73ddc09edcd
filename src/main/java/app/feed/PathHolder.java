/*
 * Immutable holder that keeps a single path string.
 */
package app.feed;

public final class PathHolder {
    public final String path;

    public PathHolder(String path) {
        this.path = path;
    }

}
