/*
 * Completes a pending image-upload task from the uploader's status callbacks. Status 6 releases
 * the uploader and resolves the task held by the host's callable as a success carrying the
 * uploaded image key. Status 7 releases it, logs the error code and resolves the task as a
 * failure. Every other status and every upload message is ignored, so the task stays pending until
 * one of those two arrives.
 */
package app.feed;

import Y.ACallableS0S1100000_1;

import com.ss.android.ugc.aweme.creativetool.uploader.uploader.AbstractImageUploader;

public final class ImageUploadCallback implements ImageUploadListener {
    public ContinuationCallback host;
    public AbstractImageUploader uploader;

    @Override
    public final void onImageUploaded(int i, long j, AbstractImageUploader.ImageUploadInfo imageUploadInfo) {
        if (i == 6) {
            this.uploader.release();
            SettableTask settableTask = (SettableTask) ((ACallableS0S1100000_1) this.host.l0).l1;
            // The key is null when no upload info arrived, yet the result is still marked
            // successful.
            String imageToskey = imageUploadInfo != null ? imageUploadInfo.mImageToskey : null;
            settableTask.setResult(new UploadFrameResult(true, imageToskey, null, 4));
            return;
        }
        if (i == 7) {
            this.uploader.release();
            StringBuilder stringBuilder = new StringBuilder("music_recommend, upload frame  upload  error, ");
            stringBuilder.append(imageUploadInfo != null ? Long.valueOf(imageUploadInfo.mErrorCode) : null);
            LevelFilteredLogger.info(stringBuilder.toString());
            SettableTask settableTask = (SettableTask) ((ACallableS0S1100000_1) this.host.l0).l1;
            // A missing info object or a zero error code falls back to 2004, so a failure result
            // never carries code 0; for example, error 0 gives 2004 and error 37 gives 37,
            // narrowed from long to int.
            int mErrorCode = (imageUploadInfo == null || Long.valueOf(imageUploadInfo.mErrorCode) == null || imageUploadInfo.mErrorCode == 0) ? 2004 : (int) imageUploadInfo.mErrorCode;
            settableTask.setResult(new UploadFrameResult(false, null, Integer.valueOf(mErrorCode), 2));
        }
    }

    @Override
    public final void onUploadMessage(int i, String string) {
    }

    public ImageUploadCallback(ContinuationCallback continuationCallback, AbstractImageUploader abstractImageUploader) {
        this.host = continuationCallback;
        this.uploader = abstractImageUploader;
    }
}
