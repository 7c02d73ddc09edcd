/*
 * Uploader listener for original sound: it supplies the upload config from a network check on the
 * auth key's video config, logs uploader messages, and completes the waiting task with the
 * uploaded video id or an error.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadAuthKey;
import com.ss.android.ugc.aweme.creativetool.uploader.uploader.AbstractFileUploader;

public final class OriginalSoundUploadListener implements FileUploaderListener {
    public UploadAuthKey uploadAuthKey;
    public ObjectRef4 uploaderRef;
    public SettableTask continuation;
    
    public OriginalSoundUploadListener(UploadAuthKey uploadAuthKey, ObjectRef4 uploaderRef, SettableTask continuation) {
        this.uploadAuthKey = uploadAuthKey;
        this.uploaderRef = uploaderRef;
        this.continuation = continuation;
    }
    
    @Override
    public final int getUploadConfig() {
        return UploaderNetCheck.checkNetState(this.uploadAuthKey.videoConfig, "OriginalSoundUpload");
    }
    
    @Override
    public final void onLog(int what, int code, String info) {
        CreativeToolLog.info("OriginalSoundUploadService, onLog, what:" + what + ", code: " + code + ", info: " + info);
    }
    
    @Override
    public final void onUploadResult(int status, AbstractFileUploader.VideoUploadInfo result) {
        // Status 0 is success and 2 is failure; other statuses change nothing. In both final cases
        // the uploader in uploaderRef is released before the task completes, so that reference
        // must already hold an AbstractFileUploader.
        if (status == 0) {
            ((AbstractFileUploader) this.uploaderRef.element).release();
            continuation.setResult(result.mVideoId);
        } else if (status == 2) {
            ((AbstractFileUploader) this.uploaderRef.element).release();
            continuation.setError(new IllegalArgumentException(""));
        }
    }
}
