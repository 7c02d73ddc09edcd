package com.ss.android.ugc.aweme.creativetool.uploader.uploader;

/**
 * Base of the image uploaders handed out by the upload API. A batch is given as a count and its
 * paths, prepared, then started; release and close free the uploader when the batch ends.
 */
public abstract class AbstractImageUploader {

    public abstract void prepare();

    public abstract void setFilePaths(int count, String[] paths);

    /** The host, region, keys, slice size and timeouts the next batch uploads with. */
    public abstract void setConfig(app.feed.UploadConfig config);

    public abstract void start();

    /** The listener told of each image's result and of the batch's end. */
    public abstract void setUploadListener(app.feed.ImageUploadListener listener);

    /** The listener told of each stage the batch's upload reaches. */
    public abstract void setStageListener(app.feed.UploadStageListener listener);

    public abstract void close();

    public abstract void release();

    /**
     * The state of one uploaded image: its storage key, the error code (0 when none) and extra
     * text. Callers pass seven values; the ones nobody reads are not kept.
     */
    public static final class ImageUploadInfo {
        public final String mImageToskey;
        public final long mErrorCode;
        public final String mExtra;
        /** The image's position in its batch's paths (-1 when it concerns no single image). */
        public final int mFileIndex;

        public ImageUploadInfo(String imageToskey, long errorCode, String extra, String meta, int progress, String log, int fileIndex) {
            this.mImageToskey = imageToskey;
            this.mErrorCode = errorCode;
            this.mExtra = extra;
            this.mFileIndex = fileIndex;
        }
    }
}
