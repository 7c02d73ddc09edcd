/*
 * Runs as a continuation after the zipped frames upload. It passes a fault on unchanged and turns
 * a null zip URL into an IllegalStateException task. Otherwise it calls
 * FramesUploadApi.uploadFrame with the stored video id, the frame token and that URL.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.publish.extract.video.FramesUploadApi;

public final class FramesZipUploadContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public String videoId;
    public String frameToken;

    public FramesZipUploadContinuation(String videoId, String frameToken) {
        this.videoId = videoId;
        this.frameToken = frameToken;
    }

    @Override
    public final Object then(TaskExecutor task) {
        if (task.isFaulted()) {
            return TaskExecutor.forError(task.getError());
        } else {
            String zipUrl = (String) task.getResult();
            if (zipUrl == null) {
                return TaskExecutor.forError(new IllegalStateException(""));
            } else {
                CreativeToolLog.info("VideoFramesUploadService, upload zip success, url: " + zipUrl);
                String id = videoId;
                String token = frameToken;

                // The API call's return value becomes this continuation's result, so its outcome
                // is what later steps in the chain receive.
                return ApiServiceProvider.getApiService().create(FramesUploadApi.class).uploadFrame(id, token, zipUrl);
            }
        }
    }
}
