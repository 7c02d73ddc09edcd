// Stand-in for the outside player kit: what is known of one play (its URL, source, bitrates and
// download speed), shared by the player and its reports.
package com.ss.android.ugc.playerkit.session;

public class Session {
    public String sourceId;
    public String url;
    public Object urlModel;
    public int cdnUrlCandidatesNum;
    public long speed;
    public int bitrate;
    public int audioBitrate;
    public long calcBitrate;
    public long playBitrate;
    public long timeCostForSelectSDK;
    public String selectDiffStrForSDK;
    public String selectGearName;
    public int bizSRStrategyStatus;
    /** 1 when the play uses the bytevc1 codec, else 0. */
    public int codecType;

    public void setCodecType(int codecType) {
        this.codecType = codecType;
    }
}
