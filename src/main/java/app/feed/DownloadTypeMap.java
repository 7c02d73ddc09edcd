package app.feed;

/**
 * The switch table over the download types of DownloadKeys: values[type - 1] is the case a switch
 * on that type takes (1 the video download, 2 the watermark step).
 */
public final class DownloadTypeMap {
    public static final int[] values;

    static {
        int[] table = new int[DownloadKeys.ALL.length];
        table[DownloadKeys.VIDEO_DOWNLOAD_TYPE - 1] = 1;
        table[DownloadKeys.VIDEO_WATER_TYPE - 1] = 2;
        values = table;
    }

    private DownloadTypeMap() {
    }
}
