package player;

/**
 * The bitrates of one play as the event reports them: the calculated target, the chosen video
 * bitrate and the audio bitrate (-1 when unknown), and how the selection went.
 */
public final class BitrateSnapshot {
    public final int calcBitrate;
    public final int bitRate;
    public final int audioBitrate;
    /** Time the bitrate selection took, or -1. */
    public long timeCost = -1L;
    public String selectDiff;
    public String selectGearName;

    public BitrateSnapshot(int calcBitrate, int bitRate, int audioBitrate) {
        this.calcBitrate = calcBitrate;
        this.bitRate = bitRate;
        this.audioBitrate = audioBitrate;
    }
}
