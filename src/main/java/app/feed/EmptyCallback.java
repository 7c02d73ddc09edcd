/*
 * Implements the download callback without declaring any members of its own.
 */
package app.feed;

public final class EmptyCallback implements DownloadCallback {
}
