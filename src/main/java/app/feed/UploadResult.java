/*
 * Carries the raw response bytes handed to UploadResultListener.onSuccess.
 */
package app.feed;

public final class UploadResult {
    public byte[] data;
}
