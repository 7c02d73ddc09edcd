/*
 * Holds the single shared MediaThreadManager, whose pool is built on the first acquire or release.
 */
package app.feed;

public final class ThreadManagerHolder {
    public static final MediaThreadManager instance = new MediaThreadManager((byte) 0);
}
