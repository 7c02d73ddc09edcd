/*
 * Loads a URI string into a view, with an optional resize and an auto-play flag. It builds a
 * pipeline request, parses headers from that request's uri and sets a new controller on the view's
 * existing hierarchy. There is no rotation or bitmap config here. A null target does nothing; a
 * null or empty uri posts the fallback drawable.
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

import android.net.Uri;
import android.text.TextUtils;

import com.zhiliaoapp.musically.tg.R;

public final class ImageUriLoadRunnable implements Runnable {
    public final boolean autoPlay;
    public final CustomViewBase target;
    public final int width;
    public final int height;
    public final String uri;

    public ImageUriLoadRunnable(CustomViewBase target, String uri, int width, int height, boolean autoPlay) {

        this.target = target;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.autoPlay = autoPlay;
    }

    @Override
    public final void run() {
        CustomViewBase target = this.target;
        String uri = this.uri;
        int width = this.width;
        int height = this.height;
        boolean autoPlay = this.autoPlay;

        if (target != null) {
            if (!TextUtils.isEmpty(uri)) {
                ResizeOptions resizeOptions;
                // Both sides must be positive. For example, 0 by 400 sets no resize options, while
                // 400 by 400 sets ResizeOptions(400, 400).
                if (width > 0 && height > 0) {
                    resizeOptions = new ResizeOptions(width, height);
                } else {
                    resizeOptions = null;
                }

                ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri));
                if (resizeOptions != null) {
                    imageRequestBuilder.resizeOptions = resizeOptions;
                }

                ImagePipelineRequest imageRequest = imageRequestBuilder.build();

                Uri realUri = imageRequest.uri;

                // Headers are parsed from the built request's uri, not from the raw string.
                HeaderMap headers = ImageLoader.parseTags(realUri);

                ControllerBuilder controllerBuilder = ControllerFactory.instance.createBuilder();

                controllerBuilder.hierarchy = target.mDraweeHolder.hierarchy;
                controllerBuilder.imageRequest = imageRequest;
                controllerBuilder.autoPlay = autoPlay;
                controllerBuilder.headers = headers;

                target.setController(controllerBuilder.build());
            } else {
                // Used when the uri is null or empty.
                ImageLoader.postFallbackResource(target, R.drawable.abw);
            }
        }
    }
}
