/*
 * Holds one shared CancelDownloadDialog, created when the class loads.
 */
package app.feed;

public final class DownloadLoggerHolder {

    public static final CancelDownloadDialog loggerInstance = new CancelDownloadDialog((byte) 0);
}
