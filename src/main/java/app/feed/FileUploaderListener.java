package app.feed;

import com.ss.android.ugc.aweme.creativetool.uploader.uploader.AbstractFileUploader;

/**
 * Told by a creative-tool file uploader (AbstractFileUploader) what network config to upload
 * with, of its log lines and of the upload's result: status 0 success with the uploaded video's
 * info, 2 failure.
 */
public interface FileUploaderListener {
    int getUploadConfig();

    void onLog(int what, int code, String info);

    void onUploadResult(int status, AbstractFileUploader.VideoUploadInfo result);
}
