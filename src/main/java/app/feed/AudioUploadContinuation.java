/*
 * Continuation that takes the upload key produced by the previous task and calls the audio upload
 * API with the stored file path and that key, returning the API call's result as its own.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.publish.extract.OriginalSoundUploadService;

public final class AudioUploadContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public String path;
    
    public AudioUploadContinuation(String path) {
        this.path = path;
    }
    
    public final Object then(TaskExecutor task) throws Exception {
        // A faulted or cancelled predecessor stops the chain here by rethrowing its error, so no
        // upload starts.
        if (task.isFaulted() || task.isCancelled()) {
            throw task.getError();
        }
        String path = this.path;
        String key = (String) task.getResult();
        return ApiServiceProvider.getApiService().create(OriginalSoundUploadService.AudioUploadApi.class).uploadAudio(path, key);
    }
}
