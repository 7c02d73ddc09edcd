package app.feed;

/** Told how a file upload ended: the uploaded file's uri, or a failure. */
public interface FileUploadCallback {
    void onSuccess(String uri);

    void onFailure();
}
