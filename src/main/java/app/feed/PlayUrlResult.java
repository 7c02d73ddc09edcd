package app.feed;

/** The url chosen to play a video, with why and how it was chosen and the network at the time. */
public class PlayUrlResult {
    public String url;
    /** The other urls that could have been played. */
    public String[] urlCandidates;
    public String urlKey;
    public String playerTag;
    public String checksum;
    /** 1 when the chosen stream is ByteVC1 (H.265). */
    public int isBytevc1;
    public BitRateModel bitRate;
    /** How the url was chosen: 10 before selection, 30 a local file; index -1 when none. */
    public int selectType;
    public int selectedIndex;
    public int selectStatus;
    public String selectReason;
    public Object selectExtra;
    public double networkSpeed;
    public double averageSpeed;
    public double bandwidth;
    public double latency;
    public long sampleCount;
    /** The cached result of an earlier resolve, when one was kept. */
    public Object value;
}
