package app.feed;

import com.ss.android.ugc.aweme.playereventreporter.VideoInfo;

/** What PlayInfoCache keeps for one playable key: the video's info and its play state. */
public final class PlayInfoCacheItem {
    public String videoKey;
    public VideoInfo videoInfo;
    public PlayState state;

    /**
     * An event carries only its play id, which PlayInfoCache reads itself when the event starts an
     * entry; the item has no field an event's data goes into, so it keeps nothing of it.
     */
    public void applyEvent(PlayerReportEvent playerEvent) {
    }

    /** Takes the key and a fresh VideoInfo made from the player's info. */
    public void applyInfo(String playableKey, PlaybackReportInfo playerInfo) {
        videoKey = playableKey;
        VideoInfo info = new VideoInfo();
        info.appId = playerInfo.appId;
        info.appVersion = playerInfo.appVersion;
        info.aid = playerInfo.aid;
        info.duration = playerInfo.duration;
        info.isHitCache = playerInfo.isHitCache;
        info.preCacheSize = playerInfo.preCacheSize;
        info.playBitrate = playerInfo.playBitrate;
        info.videoBitrate = playerInfo.videoBitrate;
        info.videoQuality = playerInfo.videoQuality;
        info.audioBitrate = playerInfo.audioBitrate;
        info.audioQuality = playerInfo.audioQuality;
        info.codecName = playerInfo.codecName;
        info.codecId = playerInfo.codecId;
        info.internetSpeed = playerInfo.internetSpeed;
        info.access2 = playerInfo.access2;
        info.enableHdr = playerInfo.enableHdr;
        videoInfo = info;
    }
}
