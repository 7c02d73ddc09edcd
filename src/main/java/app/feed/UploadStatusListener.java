package app.feed;

import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadVideoResult;

/**
 * Hears an upload: its status and progress, the results of the video and of single files, extra
 * info, and failure; it may also set the upload's retry and concurrency limits (-1 keeps the
 * uploader's own). A listener overrides what it follows.
 */
public interface UploadStatusListener {
    /** code 1 success, 2 failure, 3 stage done, 4 progress. */
    default void onVideoResult(int code, long progress, UploadVideoResult result) {
    }

    default void onFileResult(int code, UploadEventData info) {
    }

    default void onUploadStatusChanged(int status, long value, UploadVideoResult result) {
    }

    default void onUploadInfo(int what, String info) {
    }

    default void onUploadExtra(int status, UploadEventData data) {
    }

    default void onFailure(int code, String errorMsg) {
    }

    default int getMaxRetries() {
        return -1;
    }

    default int getConcurrentUploadLimit() {
        return -1;
    }
}
