/*
 * Builds image pipeline requests and binds them to a view. buildRequest turns a URI, an optional
 * target size and an optional pixel format into an ImagePipelineRequest. loadInto wraps that
 * request, with a listener, in a new controller and sets it on the target view.
 */
package app.feed;

import android.graphics.Bitmap;
import android.net.Uri;

public final class ImageRequests {
    public static ImagePipelineRequest buildRequest(Uri uri,
                                             Integer width,
                                             Integer height,
                                             Bitmap.Config pixelFormat) {
        ImageRequestBuilder builder = ImageRequestBuilder.fromUri(uri);

        // Resizing applies only when both sides are given. With width 100 and height null,
        // resizeOptions stays unset.
        boolean hasSize = (width != null) && (height != null);
        if (hasSize) {
            builder.resizeOptions =
                    new ResizeOptions(width.intValue(), height.intValue());
        }

        // Decode options are attached only when a pixel format is given. Otherwise the builder's
        // own decodeOptions are left untouched.
        if (pixelFormat != null) {
            DecodeOptionsBuilder opts = new DecodeOptionsBuilder();
            opts.setConfig(pixelFormat);
            ImageDecodeOptions decodeOptions = new ImageDecodeOptions(opts);
            builder.decodeOptions = decodeOptions;
        }

        return builder.build();
    }

    public static void loadInto(CustomViewBase target,
                                Uri uri,
                                Integer width,
                                Integer height,
                                Bitmap.Config pixelFormat,
                                ImageLoadListener<ImageInfo> listener) {
        ImagePipelineRequest request = buildRequest(uri, width, height, pixelFormat);

        ControllerFactory factory = ControllerFactory.instance;
        ControllerBuilder cb = factory.newBuilder();

        // The builder receives the view's current controller along with the new request and
        // listener.
        cb.oldController = target.mDraweeHolder.controller;
        cb.imageRequest = request;
        cb.imageLoadListener = listener;

        target.setController(cb.build());
    }
}
