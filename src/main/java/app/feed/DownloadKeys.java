/*
 * Holds the two int download-type codes, 1 and 2, both as constants and in ALL. It also passes
 * through the signed-out download count key from DownloadCountKey.
 */
package app.feed;

public final class DownloadKeys {
    public static final int VIDEO_WATER_TYPE;

    public static final int VIDEO_DOWNLOAD_TYPE;

    public static final int[] ALL;

    static {
        VIDEO_DOWNLOAD_TYPE = 1;
        VIDEO_WATER_TYPE = 2;
        ALL = new int[]{1, 2};
    }

    public static int[] values() {
        // Returns a copy of the array, so callers cannot change ALL.
        return ALL.clone();
    }

    /** The key of today's count of signed-out downloads. */
    public static String getDownloadCountKey() {
        return DownloadCountKey.getKey();
    }

    protected DownloadKeys() {
    }
}
