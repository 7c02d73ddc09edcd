package app.feed;

import com.ss.android.ugc.aweme.creativetool.uploader.uploader.AbstractImageUploader;

/** Receives an image uploader's progress and result codes, and its messages. */
public interface ImageUploadListener {
    void onImageUploaded(int code, long progress, AbstractImageUploader.ImageUploadInfo info);

    void onUploadMessage(int code, String msg);
}
