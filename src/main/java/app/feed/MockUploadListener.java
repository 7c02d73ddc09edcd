package app.feed;

import com.bytedance.bduploaderlite.javabean.CommitResponseBody;
import com.bytedance.bduploaderlite.javabean.FileCommitBody;

/**
 * Settles the mock ("object") upload of CreativeTaskContinuation case 0: the uri of the committed
 * file on success, an error otherwise. Video commits are ignored, as this upload only sends a file.
 */
public final class MockUploadListener implements UploadListener {
    public CreativeTaskContinuation continuation;
    public ABMockUploader uploader;

    public MockUploadListener(CreativeTaskContinuation continuation, ABMockUploader uploader) {
        this.continuation = continuation;
        this.uploader = uploader;
    }

    private TaskResultSource<Object> source() {
        return (TaskResultSource<Object>) continuation.getTarget();
    }

    @Override
    public final void onStageChanged(int currentStage) {
    }

    @Override
    public final void onCommitResult(CommitResponseBody.ResultsBean resultsBean) {
    }

    @Override
    public final void onCommitResult(FileCommitBody.ResultsBean resultsBean) {
        if (resultsBean != null && resultsBean.uri != null) {
            source().trySetResult(resultsBean.uri);
        } else {
            source().trySetError(new Exception(""));
        }
    }

    @Override
    public final void onError(int errorCode, String response) {
        // The uploader sends nothing more once it has failed.
        uploader.cancel();
        source().trySetError(new Exception(errorCode + " " + response));
    }

    @Override
    public final int getState() {
        // Same fallback as VideoCommitCallback: any exception gives state 0.
        try {
            return ConstantsHolder.DEFAULTS.isEnabled() ? 1 : 0;
        } catch (Exception e) {
            return 0;
        }
    }
}
