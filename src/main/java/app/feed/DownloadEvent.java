package app.feed;

/** Events posted to the download banner. */
public enum DownloadEvent {
    VIDEO_CHANGE
}
