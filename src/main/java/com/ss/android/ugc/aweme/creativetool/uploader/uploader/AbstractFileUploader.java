package com.ss.android.ugc.aweme.creativetool.uploader.uploader;

import app.feed.FileUploaderListener;
import app.feed.UploadClient;
import app.feed.UploadListener;
import app.feed.UploadObserver;

/**
 * Base of the file uploaders handed out by the upload API: a listener for the transport's
 * callbacks, a business type and the file to send, on top of the UploadClient controls.
 */
public abstract class AbstractFileUploader implements UploadClient {
    /** The business the upload is for, as its caller names it (e.g. "original_sound_upload"). */
    public String bizType;

    public abstract void setListener(UploadListener listener);

    /**
     * A file-upload listener hears the upload's outcome through setCallback: onUploadResult gets
     * the same status and video info (0 done, 2 failed).
     */
    public void setListener(FileUploaderListener listener) {
        setCallback(listener::onUploadResult);
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public abstract void setFilePath(String filePath);

    /** Told the outcome of a video upload, with the uploaded video's id on success. */
    public abstract void setCallback(app.feed.VideoUploadCallback listener);

    /** Stops sending for now without ending the upload. */
    public abstract void pause();

    public abstract void setProgress(float value);

    public abstract void setNetworkType();

    /** Observer callbacks of the transport: status code, scene tag, idle, pause, resume, error. */
    public abstract void onStatusChange(int code);

    public abstract void onTagChanged(String event);

    public abstract void onIdle(UploadObserver listener);

    public abstract void onPause();

    public abstract void onResume(String taskId);

    public abstract void onError(String error);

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
