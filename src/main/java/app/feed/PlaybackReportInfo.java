package app.feed;

/**
 * What the player reports of one play: its play id, the app that plays it, and the bitrates,
 * quality, codec and network figures PlayInfoCache copies into the video's VideoInfo.
 */
public final class PlaybackReportInfo {
    public String playId;
    public int appId;
    public String appVersion;
    public String aid;
    public long duration;
    public boolean isHitCache;
    public long preCacheSize;
    public int playBitrate;
    public int videoBitrate;
    public String videoQuality;
    public int audioBitrate;
    public String audioQuality;
    public String codecName;
    public int codecId;
    public double internetSpeed;
    public String access2;
    public boolean enableHdr;
}
