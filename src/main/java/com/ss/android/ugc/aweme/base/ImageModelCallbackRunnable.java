/*
 * Defers a priority load of a UrlModel into a view with a listener; run passes the captured values
 * to ImageLoader.loadWithPriorityAndTag. All fields are final and set at construction, so the load
 * uses the values current when the runnable was created, not when it runs.
 */
package com.ss.android.ugc.aweme.base;

import app.feed.CustomViewBase;
import app.feed.ImageLoadListener;
import app.feed.ImageLoader;
import app.feed.Priority;

import com.ss.android.ugc.aweme.base.model.UrlModel;

public final class ImageModelCallbackRunnable implements Runnable {
    public final UrlModel urlModel;
    public final CustomViewBase target;
    public final Priority priority;
    public final ImageLoadListener listener;

    public ImageModelCallbackRunnable(CustomViewBase target, UrlModel urlModel, Priority priority, ImageLoadListener listener) {

        this.target = target;
        this.urlModel = urlModel;
        this.priority = priority;
        this.listener = listener;
    }

    @Override
    public final void run() {
        ImageLoader.loadWithPriorityAndTag(this.target, this.urlModel, this.priority, this.listener, "");
    }

}
