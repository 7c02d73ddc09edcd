package app.feed;

import android.content.Context;

/**
 * Told by a LynxImageController when loading the image of a LynxImageDrawable failed: the drawable
 * drops the image it showed, so no stale image of an earlier load stays on screen.
 */
public final class ImageErrorHandler {
    public final LynxImageDrawable drawable;

    public ImageErrorHandler(LynxImageDrawable drawable, Context context, String url) {
        this.drawable = drawable;
    }

    public void onError(Throwable throwable) {
        drawable.drawable = null;
        drawable.imageWidth = 0;
        drawable.imageHeight = 0;
        drawable.invalidateSelf();
    }
}
