/*
 * Translates uploader events into UploadStatusListener calls using result codes: 1 for success, 2
 * for failure and 3 for a stage change carrying the stage index. Video commits and errors go
 * through onVideoResult with an UploadVideoResult; file commits go through onFileResult with an
 * UploadEventData.
 */
package app.feed;

import com.bytedance.bduploaderlite.javabean.CommitResponseBody;
import com.bytedance.bduploaderlite.javabean.FileCommitBody;
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadVideoResult;

import java.util.ArrayList;

public final class UploadResultCommitCallback implements UploadListener {
    public UploadStatusListener callback;

    public UploadResultCommitCallback(UploadStatusListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onStageChanged(int stageIndex) {
        callback.onVideoResult(3, stageIndex, null);
    }

    @Override
    public final void onCommitResult(CommitResponseBody.ResultsBean results) {
        if (results != null && results.VideoMeta != null) {
            // Success requires VideoMeta as well as the results, because width and height come
            // from it; the vid and poster uri are copied too.
            UploadVideoResult videoInfo = new UploadVideoResult(true, results.Vid, results.PosterUri, "", null, 0, 0, "", "", "", results.VideoMeta.Width, results.VideoMeta.Height, false, 0, new ArrayList(), null);
            callback.onVideoResult(1, 0, videoInfo);
        } else {
            // The failure result carries -1002 in the slot where onError places the uploader's
            // error code.
            UploadVideoResult videoInfo = new UploadVideoResult(false, "", "", "", null, 0, -1002, "", "", "", 0, 0, false, 0L, new ArrayList(), null);
            callback.onVideoResult(2, 0, videoInfo);
        }
    }

    @Override
    public final void onCommitResult(FileCommitBody.ResultsBean results) {
        if (results != null && results.uri != null) {
            UploadEventData info = new UploadEventData(0L, results.uri);
            callback.onFileResult(1, info);
        } else {
            UploadEventData info = new UploadEventData(-1002L, null, 12);
            callback.onFileResult(2, info);
        }
    }

    @Override
    public final void onError(int errorCode, String response) {
        UploadVideoResult videoInfo = new UploadVideoResult(false, "", "", "", null, 0, (long) errorCode, response, "", "", 0, 0, false, 0L, new ArrayList(), null);
        callback.onVideoResult(2, 0, videoInfo);
    }

    @Override
    public final int getState() {
        try {
            // Reports 1 when the defaults flag is enabled and 0 otherwise, including when the
            // check throws.
            return ConstantsHolder.DEFAULTS.isEnabled() ? 1 : 0;
        } catch (Exception e) {
            return 0;
        }
    }
}
