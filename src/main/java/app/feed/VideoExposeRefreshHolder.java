/*
 * Single static slot that holds the latest refresh data, and it is null until set.
 */
package app.feed;

public final class VideoExposeRefreshHolder {
    public static VideoExposeRefreshData refreshData;
}
