/*
 * Holds the single shared FeedLayoutState that layout tasks and the screen fitter read and write.
 */
package app.feed;

public final class FeedLayoutHolder {
    public static FeedLayoutState state=new FeedLayoutState((byte) 0);
}
