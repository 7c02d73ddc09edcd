package app.feed;

import android.graphics.drawable.Animatable;

/**
 * The image listener of one DraweeImageView: an animated image starts playing once it is set, as
 * long as its view is still attached.
 */
public final class ImageViewListener implements ImageLoadListener<ImageInfo> {
    public final DraweeImageView view;

    public ImageViewListener(DraweeImageView view) {
        this.view = view;
    }

    @Override
    public final void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        if (animatable != null && view.isAttached) {
            animatable.start();
        }
    }
}
