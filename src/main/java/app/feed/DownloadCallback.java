/*
 * Callback type passed from PhotoDownloadHelper into each CountdownCallback; it declares no
 * methods.
 */
package app.feed;

public interface DownloadCallback {
}
