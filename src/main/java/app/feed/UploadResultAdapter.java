/*
 * Adapts an UploadStatusListener to a FileUploadCallback. File result code 1 delivers the uploaded
 * uri to onSuccess and code 2 calls onFailure; other codes, video results and onFailure calls are
 * ignored. getMaxRetries returns -1.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadVideoResult;

public final class UploadResultAdapter implements UploadStatusListener {
    public FileUploadCallback callback;

    public UploadResultAdapter(FileUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(int code, String errorMsg) {

    }

    @Override
    public final void onFileResult(int code, UploadEventData info) {
        if (code == 1) {
            callback.onSuccess(info.uri);

        } else if (code == 2) {
            callback.onFailure();
        }
    }

    @Override
    public final void onVideoResult(int code, long progress, UploadVideoResult result) {

    }

    @Override
    public final int getMaxRetries() {
        return -1;
    }
}
