/*
 * Five states for an ad's link, download and install progress, in declaration order.
 */
package app.feed;

public enum AdDownloadState {
    LINK,
    DOWNLOAD_IDLE,
    DOWNLOADING,
    INSTALL,
    INSTALLED
}
