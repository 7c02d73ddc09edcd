package app.feed;

import java.io.IOException;

/**
 * Hands out the fetcher of an image request's encoded bytes (AvatarHelper.uploadAvatar saves them
 * to a file through FileDataSubscriber). The bytes come through the app's ImagePipeline: they are
 * brought into the disk cache the request names, then read back from it.
 */
public final class UploadManager {
    private static final UploadManager INSTANCE = new UploadManager();

    private final Uploader uploader = new Uploader();

    private UploadManager() {
    }

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    public Uploader getUploader() {
        return uploader;
    }

    /** Fetches the encoded bytes of an image request. */
    public static final class Uploader {
        /**
         * The data source gets the request's bytes as an ImageStream once they are on disk, or the
         * failure of the fetch.
         */
        public ImageDataSource<ReferenceCounted<ImageStream>> upload(ImagePipelineRequest request, Object callerContext) {
            SettableDataSource<ReferenceCounted<ImageStream>> dataSource = new SettableDataSource<>();
            ImagePipeline pipeline = PreloadSingleton.getInstance().getImagePipeline();
            ImageCacheKey key = ImagePipeline.cacheKey(request);
            pipeline.prefetch(request, callerContext, key).addListener(new ResultFutureListener<Void>() {
                @Override
                public void onStart(TaskResult<Void> result) {
                }

                @Override
                public void onComplete(TaskResult<Void> result) {
                    try {
                        byte[] bytes = pipeline.diskCacheFor(request).read(key);
                        if (bytes == null) {
                            dataSource.setFailure(new IOException("not cached: " + request.uri));
                        } else {
                            dataSource.setResult(new ReferenceCounted<ImageStream>(new BytesStream(bytes), null));
                        }
                    } catch (IOException | RuntimeException e) {
                        dataSource.setFailure(e);
                    }
                }

                @Override
                public void onError(TaskResult<Void> result) {
                    dataSource.setFailure(((ResultFuture<Void>) result).getError());
                }

                @Override
                public void onCancel(TaskResult<Void> result) {
                    dataSource.close();
                }
            }, Runnable::run);
            return dataSource;
        }

        /**
         * Brings the request's bytes into the disk cache it names (a preload, as
         * BasePreloadHelper asks); the data source finishes with no result once they are there, or
         * with the failure. The pipeline runs every prefetch on its one pool, so the priority does
         * not change the order.
         */
        public ImageDataSource<Object> upload(ImagePipelineRequest request, Object callerContext, PreloadPriority priority) {
            SettableDataSource<Object> dataSource = new SettableDataSource<>();
            ImagePipeline pipeline = PreloadSingleton.getInstance().getImagePipeline();
            pipeline.prefetch(request, callerContext, ImagePipeline.cacheKey(request)).addListener(new ResultFutureListener<Void>() {
                @Override
                public void onStart(TaskResult<Void> result) {
                }

                @Override
                public void onComplete(TaskResult<Void> result) {
                    dataSource.setResult(null);
                }

                @Override
                public void onError(TaskResult<Void> result) {
                    dataSource.setFailure(((ResultFuture<Void>) result).getError());
                }

                @Override
                public void onCancel(TaskResult<Void> result) {
                    dataSource.close();
                }
            }, Runnable::run);
            return dataSource;
        }
    }

    /** An ImageStream over bytes held in memory. */
    static final class BytesStream implements ImageStream {
        private final byte[] bytes;

        BytesStream(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public int size() {
            return bytes.length;
        }

        @Override
        public int read(int offset, byte[] buffer, int bufferOffset, int length) {
            int count = Math.min(length, bytes.length - offset);
            if (count <= 0) {
                return 0;
            }
            System.arraycopy(bytes, offset, buffer, bufferOffset, count);
            return count;
        }
    }
}
