/*
 * Receives one upload outcome: its bytes on success, or the request URL and cause on error.
 */
package app.feed;

public interface UploadResultListener {

    void onSuccess(UploadResult uploadResult);

    void onError(String requestPath, Throwable t);
}
