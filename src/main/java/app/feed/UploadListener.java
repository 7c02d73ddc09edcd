package app.feed;

import com.bytedance.bduploaderlite.javabean.CommitResponseBody;
import com.bytedance.bduploaderlite.javabean.FileCommitBody;

/**
 * Callbacks run on the session handler's thread. onCommitResult is overloaded for each commit
 * result type.
 */
public interface UploadListener {

    int getState();

    void onStageChanged(int currentStage);

    void onError(int errorCode, String errorMsg);

    void onCommitResult(CommitResponseBody.ResultsBean resultsBean);

    void onCommitResult(FileCommitBody.ResultsBean resultsBean);

    /**
     * Asked when the primary upload node failed: 1 lets the upload switch to the backup node, any
     * other answer fails it. The listeners here have no reason to refuse, so the backup is tried.
     */
    default int tryBackupNode() {
        return 1;
    }
}
