package app.feed;

/**
 * Download states held in VideoDownloadWaitInfo. downloadVideo starts every wait at MDL_DOWNLOADING.
 */
public enum VideoDownloadWaitState {
  MDL_DOWNLOADING,
  MDL_DOWNLOADED,
  TIMEOUT,
  CANCEL
}
