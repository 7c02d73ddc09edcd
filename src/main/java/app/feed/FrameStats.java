package app.feed;

/** The frame statistics of a monitored window or a played video. */
public final class FrameStats {
}
