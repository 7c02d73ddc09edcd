package app.feed;

/**
 * Plain stand-in for the bitrate engine's selector strategy: BitrateUtils.selectBitrate puts a new
 * one into each SelectionContext; the engine that would consult it is not part of this build.
 */
public final class SelectorStrategy {
}
