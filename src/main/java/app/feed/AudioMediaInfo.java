package app.feed;

/**
 * The audio stream the player asks a voice trait to open (see VoiceTrait.audioOpen).
 */
public final class AudioMediaInfo {
}
