package app.feed;

import java.util.Map;

/**
 * Plain stand-in for the bitrate engine's selection context: BitrateUtils.selectBitrate fills in
 * the streams, strategy and parameters and hands it to the player's selector, which is not part of
 * this build, so nothing here reads them back.
 */
public final class SelectionContext {
    public StreamSelector streams;
    public SelectorStrategy strategy;
    public Map<String, String> params;
}
