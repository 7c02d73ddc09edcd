/*
 * Loads a URI string into a CustomViewBase with an optional resize, rotation and bitmap config. It
 * builds a pipeline request, parses headers from that request's uri and sets a new controller on
 * the view's existing hierarchy. A null target does nothing; a null or empty uri posts the
 * fallback drawable instead.
 */
package com.ss.android.ugc.aweme.base;

import app.feed.ControllerBuilder;
import app.feed.ControllerFactory;
import app.feed.CustomViewBase;
import app.feed.HeaderMap;
import app.feed.ImageLoader;
import app.feed.ImagePipelineRequest;
import app.feed.ImageRequestBuilder;
import app.feed.ResizeOptions;
import app.feed.RotationOptions;
import app.feed.RotationOptionsHolder;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.zhiliaoapp.musically.tg.R;

public final class ImageConfigLoadRunnable implements Runnable {
    public final CustomViewBase target;
    public final int width;
    public final int height;
    /**
     * The value -1 means the builder's rotation angle is left unchanged.
     */
    public final int rotation;
    public final String uri;
    /**
     * Null leaves the builder's rotation options, and so the bitmap config, untouched.
     */
    public final Bitmap.Config config;

    public ImageConfigLoadRunnable(CustomViewBase target, String uri, int width, int height, Bitmap.Config config, int rotation) {

        this.target = target;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.config = config;
        this.rotation = rotation;
    }

    @Override
    public final void run() {
        CustomViewBase target = this.target;
        String uri = this.uri;
        int width = this.width;
        int height = this.height;
        Bitmap.Config config = this.config;
        int rotation = this.rotation;

        if (target != null) {
            if (!TextUtils.isEmpty(uri)) {
                ResizeOptions resizeOptions;
                // Both sides must be positive. For example, 300 by 0 sets no resize options, while
                // 300 by 200 sets ResizeOptions(300, 200).
                if (width > 0 && height > 0) {
                    resizeOptions = new ResizeOptions(width, height);
                } else {
                    resizeOptions = null;
                }

                ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri));
                if (resizeOptions != null) {
                    imageRequestBuilder.resizeOptions = resizeOptions;
                }

                if (rotation != -1) {
                    imageRequestBuilder.rotationAngle = rotation;
                }

                if (config != null) {
                    // The bitmap config is not set on the builder directly; it travels in a
                    // RotationOptions wrapped in a holder.
                    RotationOptions rotationOptions = new RotationOptions();
                    rotationOptions.setBitmapConfig(config);
                    imageRequestBuilder.rotationOptions = new RotationOptionsHolder(rotationOptions);
                }

                ImagePipelineRequest imageRequest = imageRequestBuilder.build();

                // Headers are parsed from the built request's uri, not from the raw string.
                Uri realUri = imageRequest.uri;

                HeaderMap headers = ImageLoader.parseTags(realUri);

                ControllerBuilder controllerBuilder = ControllerFactory.instance.createBuilder();

                // The controller draws into the hierarchy the view already holds.
                controllerBuilder.hierarchy = target.mDraweeHolder.hierarchy;
                controllerBuilder.imageRequest = imageRequest;
                controllerBuilder.headers = headers;

                target.setController(controllerBuilder.build());
            } else {
                // Used when the uri is null or empty.
                ImageLoader.postFallbackResource(target, R.drawable.abw);
            }
        }
    }

}
