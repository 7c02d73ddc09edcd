package app.feed;

/**
 * One decoded audio frame the player hands a voice trait to write (see VoiceTrait.audioWrite).
 */
public final class AudioFrameInfo {
}
