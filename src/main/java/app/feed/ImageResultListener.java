package app.feed;

/**
 * Told by a LynxImageController when its image has loaded: it takes the image's size into the
 * LynxImageDrawable, which reports it as the image width and height.
 */
public final class ImageResultListener {
    public final LynxImageDrawable drawable;

    public ImageResultListener(LynxImageDrawable drawable) {
        this.drawable = drawable;
    }

    public void onResult(ImageInfo info) {
        if (info != null) {
            drawable.imageWidth = info.getWidth();
            drawable.imageHeight = info.getHeight();
        }
    }
}
