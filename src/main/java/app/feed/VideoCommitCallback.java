/*
 * Translates uploader events for a VideoUploadCallback. A video commit with VideoMeta reports code
 * 0 with a VideoUploadInfo holding the vid. A missing result or any error reports code 2 with no
 * info. Stage changes and file commits are ignored.
 */
package app.feed;

import com.bytedance.bduploaderlite.javabean.CommitResponseBody;
import com.bytedance.bduploaderlite.javabean.FileCommitBody;
import com.ss.android.ugc.aweme.creativetool.uploader.uploader.AbstractFileUploader;

public final class VideoCommitCallback implements UploadListener {
    public VideoUploadCallback callback;

    public VideoCommitCallback(VideoUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onStageChanged(int i) {

    }

    @Override
    public final void onCommitResult(CommitResponseBody.ResultsBean resultsBean) {
        if (resultsBean != null && resultsBean.VideoMeta != null) {
            // Only the vid is filled in, and the other fields stay null or 0; unlike
            // UploadResultCommitCallback, success here is code 0.
            AbstractFileUploader.VideoUploadInfo video = new AbstractFileUploader.VideoUploadInfo(null, resultsBean.Vid, 0L, null);
            callback.onResult(0, video);
        } else {
            callback.onResult(2, null);
        }
    }

    @Override
    public final void onCommitResult(FileCommitBody.ResultsBean resultsBean) {

    }

    @Override
    public final void onError(int errorCode, String response) {
        callback.onResult(2, null);
    }

    @Override
    public final int getState() {
        try {
            return ConstantsHolder.DEFAULTS.isEnabled() ? 1 : 0;
        } catch (Exception e) {
            return 0;
        }
    }
}
