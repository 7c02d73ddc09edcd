package app;

import app.feed.MediaClip;

/**
 * An audio track clip: a MediaClip with the output sample rate chosen for its decoding and the
 * decoder's priming delay (encoder delay) of the source.
 */
public final class MediaTrackInfo extends MediaClip {
    public int sampleRate;
    public long volumeDuration;
}
