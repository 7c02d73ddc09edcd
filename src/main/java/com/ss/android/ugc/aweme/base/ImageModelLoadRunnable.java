/*
 * Defers a sized load of a UrlModel into a view. run passes the target, model, width, height,
 * request origin and listener, all captured at construction, to ImageLoader.loadWithListener.
 */
package com.ss.android.ugc.aweme.base;

import app.feed.CustomViewBase;
import app.feed.ImageLoadListener;
import app.feed.ImageLoader;
import app.feed.RequestOrigin;

import com.ss.android.ugc.aweme.base.model.UrlModel;

public final class ImageModelLoadRunnable implements Runnable {
    public final UrlModel urlModel;
    public final CustomViewBase target;
    public final int width;
    public final int height;
    public final RequestOrigin callback;
    public final ImageLoadListener listener;

    public ImageModelLoadRunnable(CustomViewBase target, UrlModel urlModel, int width, int height, RequestOrigin callback, ImageLoadListener listener) {

        this.target = target;
        this.urlModel = urlModel;
        this.width = width;
        this.height = height;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Width and height are passed as given; this class does no check for zero or negative
        // sizes.
        ImageLoader.loadWithListener(this.target, this.urlModel, this.width, this.height, this.callback, this.listener, "");
    }
}
