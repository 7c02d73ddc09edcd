package app.feed;

/**
 * How the player decoded a video, as PlayerContext2.getDecodeResult hands it to the play
 * reports. Callers only pass it on.
 */
public final class DecodeResult {
}
