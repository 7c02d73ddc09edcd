/*
 * Links an image upload of the frames zip to a ResultHolder. Code 6 closes the uploader and
 * resolves the holder with the uploaded toskey. Code 7 logs, closes the uploader and fails the
 * holder with an IllegalStateException. Any other code leaves the holder unresolved.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.uploader.uploader.AbstractImageUploader;

public final class VideoFramesUploadListener implements ImageUploadListener {
    public AbstractImageUploader uploader;
    public ResultHolder listener;
    public String videoId;

    public VideoFramesUploadListener(AbstractImageUploader uploader, ResultHolder listener, String videoId) {
        this.uploader = uploader;
        this.listener = listener;
        this.videoId = videoId;
    }

    @Override
    public final void onImageUploaded(int code, long l, AbstractImageUploader.ImageUploadInfo info) {
        if(code == 6) {
            uploader.close();
            // The uploader is closed before the holder is resolved, and a missing info yields a
            // null result rather than an error.
            listener.setResult(info != null ? info.mImageToskey : null);
        } else if(code == 7) {
            CreativeToolLog.info("VideoFramesUploadService, upload zip file failed video id = " + videoId
                    + ", msg: " + (info != null ? info.mExtra : null) + ", code: " + (info != null ? info.mErrorCode : 0));
            uploader.close();
            CreativeToolLog.warn("VideoFramesUploadService, what : " + code + ", code: " + (info != null ? info.mErrorCode : 0)+ ", events: null");
            listener.setError(new IllegalStateException(""));
        }
    }

    @Override
    public final void onUploadMessage(int code, String msg) {

    }
}
