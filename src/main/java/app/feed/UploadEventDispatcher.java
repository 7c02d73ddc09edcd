package app.feed;

import com.ss.android.ugc.aweme.creativetool.uploader.uploader.AbstractImageUploader;

import kotlin.jvm.functions.Function2;

/**
 * Hands one image upload event of a batch (ImageBatchUploadCallback) to its action, with the image's index
 * among all the upload's paths (the batch start plus the image's place in the batch) and its
 * upload info. An event with no info concerns no single image and reaches no action.
 */
public final class UploadEventDispatcher {
    public final ImageBatchUploadCallback callback;
    public final AbstractImageUploader.ImageUploadInfo uploadInfo;
    public final int flags;

    public UploadEventDispatcher(ImageBatchUploadCallback callback, AbstractImageUploader.ImageUploadInfo uploadInfo, int flags) {
        this.callback = callback;
        this.uploadInfo = uploadInfo;
        this.flags = flags;
    }

    public void dispatch(String event, Function2 action) {
        if (uploadInfo == null) {
            return;
        }
        int index = callback.startInfo.startIndex + Math.max(uploadInfo.mFileIndex, 0);
        action.invoke(index, uploadInfo);
    }
}
