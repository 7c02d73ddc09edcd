package app.feed;

import android.net.Uri;

/** Loads a local image into an image view, decoded down to the given size. */
public final class ResizedImageLoader {
    private ResizedImageLoader() {
    }

    public static void load(CustomViewBase view, Uri uri, int width, int height) {
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
        requestBuilder.resizeOptions = new ResizeOptions(width, height);
        ControllerBuilder builder = ControllerFactory.instance.newBuilder();
        builder.imageRequest = requestBuilder.build();
        view.setController(builder.build());
    }

    /** The same as {@link #load}. */
    public static void loadImage(CustomViewBase view, Uri uri, int width, int height) {
        load(view, uri, width, height);
    }
}
