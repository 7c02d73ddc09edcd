package app.feed;

/** The download's own events are not followed: its result is taken from the returned task. */
public final class MusicDownloadListener extends EmptyDownloadCallback {
}
