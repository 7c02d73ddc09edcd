package com.ss.android.ugc.aweme.playereventreporter;

/**
 * What the player event reporter knows of one video: where it plays from, the app that plays it,
 * and the bitrates, quality, codec and network figures of its play.
 */
public final class VideoInfo {
    public String url;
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
