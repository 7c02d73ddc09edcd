package app.feed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.concurrent.Executor;

/**
 * The drawee controller ImageControllerBuilder makes for Lynx images: it takes its data source
 * from the supplier the builder sets, holds decoded images as reference-counted ImageInfo, and
 * turns a still image into a BitmapDrawable.
 */
public class LynxDraweeController extends AbstractDraweeController<ReferenceCounted<ImageInfo>, ImageInfo> {
    public DataSourceSupplier<ImageDataSource<ReferenceCounted<ImageInfo>>> dataSourceSupplier;

    public LynxDraweeController(DeferredReleaser deferredReleaser, ImageConfig imageConfig, Executor uiThreadExecutor) {
        super(deferredReleaser, uiThreadExecutor);
    }

    @Override
    public ImageDataSource<ReferenceCounted<ImageInfo>> getDataSource() {
        return dataSourceSupplier == null ? null : dataSourceSupplier.get();
    }

    @Override
    public void releaseDrawable(Drawable drawable) {
    }

    @Override
    public void releaseImage(ReferenceCounted<ImageInfo> image) {
        ReferenceCounted.closeSafely(image);
    }

    @Override
    public Drawable createDrawable(ReferenceCounted<ImageInfo> image) {
        ImageInfo info = image.get();
        if (info instanceof BitmapImage) {
            return new BitmapDrawable(null, ((BitmapImage) info).bitmap);
        }
        throw new UnsupportedOperationException("Unrecognized image class: " + info);
    }

    @Override
    public ImageInfo getImageInfo(ReferenceCounted<ImageInfo> image) {
        return image.get();
    }
}
