package app.feed;

import com.ss.android.ugc.aweme.creativetool.uploader.uploader.AbstractFileUploader;

/** Told how a video upload ended: a status (0 done, 2 failed) and, when done, the uploaded video. */
public interface VideoUploadCallback {
    void onResult(int status, AbstractFileUploader.VideoUploadInfo info);
}
