package app.feed;

import android.graphics.Bitmap;

/**
 * Hears a decoded-image fetch and hands on just its bitmap (null when the image holds none). The
 * result reference is released once onNewResult(Bitmap) returns.
 */
public abstract class BaseBitmapConsumer implements DataSubscriber<ReferenceCounted<ImageInfo>> {
    public abstract void onNewResult(Bitmap bitmap);

    public abstract void onFailure(ResourceRef<ReferenceCounted<ImageInfo>> resourceRef);

    @Override
    public final void onNewResult(ImageDataSource<ReferenceCounted<ImageInfo>> dataSource) {
        if (!dataSource.isFinished()) {
            return;
        }
        ReferenceCounted<ImageInfo> ref = ReferenceCounted.cloneOrNull(dataSource.getResult());
        Bitmap bitmap = null;
        if (ref != null) {
            ImageInfo image = ref.get();
            if (image instanceof BitmapImage) {
                bitmap = ((BitmapImage) image).bitmap;
            } else if (image instanceof AnimatedImageInfo) {
                bitmap = ((AnimatedImageInfo) image).bitmap;
            }
        }
        try {
            onNewResult(bitmap);
        } finally {
            ReferenceCounted.closeSafely(ref);
        }
    }

    @Override
    public final void onFailure(ImageDataSource<ReferenceCounted<ImageInfo>> dataSource) {
        onFailure((ResourceRef<ReferenceCounted<ImageInfo>>) dataSource);
    }

    @Override
    public void onCancellation(ImageDataSource<ReferenceCounted<ImageInfo>> dataSource) {
        dataSource.close();
    }
}
