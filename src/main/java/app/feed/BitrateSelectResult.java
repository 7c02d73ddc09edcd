package app.feed;

/**
 * What a bitrate selector picked from the offered qualities: the selected quality, the error that
 * cut the selection short (if any), the selector's kind, the bitrate it computed as its target and
 * a log of the steps taken.
 */
public final class BitrateSelectResult {
    public final StringBuilder log = new StringBuilder();
    public String type;
    public BitrateSelectException error;
    public VideoQualityInfo selected;
    public double calcBitrate;
}
