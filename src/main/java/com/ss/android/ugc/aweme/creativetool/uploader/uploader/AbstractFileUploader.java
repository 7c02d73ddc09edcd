package com.ss.android.ugc.aweme.creativetool.uploader.uploader;

import app.feed.UploadClient;
import app.feed.UploadListener;

/**
 * Base of the file uploaders handed out by the upload API: a listener for the transport's
 * callbacks, a business type and the file to send, on top of the UploadClient controls.
 */
public abstract class AbstractFileUploader implements UploadClient {
    /** The business the upload is for, as its caller names it (e.g. "original_sound_upload"). */
    public String bizType;

    public abstract void setListener(UploadListener listener);

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public abstract void setFilePath(String filePath);

    /** Told the outcome of a video upload, with the uploaded video's id on success. */
    public abstract void setCallback(app.feed.VideoUploadCallback listener);

    /**
     * The result of a finished video upload. Only the video id is read by callers; the other
     * constructor arguments are passed as null/0 and not kept.
     */
    public static final class VideoUploadInfo {
        public final String mVideoId;

        public VideoUploadInfo(String tosKey, String videoId, long errorCode, String extra) {
            this.mVideoId = videoId;
        }
    }
}
