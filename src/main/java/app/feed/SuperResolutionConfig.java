package app.feed;

/** The "super_resolution" entry of a live stream's extra settings; no caller reads its fields yet. */
public final class SuperResolutionConfig {
}
