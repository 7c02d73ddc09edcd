/*
 * Mutable record of a local version, a remote version and a selection result, all starting at 0.
 */
package app.feed;

public final class LoadResult {
    public int localVersion = 0;
    public int remoteVersion = 0;
    public int selectionResult = 0;
}
