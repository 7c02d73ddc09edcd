package app.feed;

/** The urls of the quality picked for a video, and how the pick was made. */
public class PlayUrlInfo {
    public String urlKey;
    public String[] urls;
    public int isBytevc1;
    public VideoQualityInfo qualityInfo;
    public String checksum;
    public int selectType;
    public int selectedIndex;
    public int selectStatus;
    public String selectReason;
    public Object selectExtra;
    public NetworkStats networkStats;
    /** The url to play or preload, and the cache file it is kept under. */
    public String url;
    public String fileKey;
    /** The stream picked and its media; the media's size bounds the preload. */
    public VideoQualityInfo videoStream;
    public VideoQualityInfo mediaInfo;
    public CacheInfo cacheInfo;
}
