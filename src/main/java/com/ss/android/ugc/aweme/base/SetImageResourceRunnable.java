/*
 * Sets a resource id as a view's image when run.
 */
package com.ss.android.ugc.aweme.base;

import app.feed.CustomViewBase;
import app.feed.RemoteImageView;

public final class SetImageResourceRunnable implements Runnable {
    public final int resId;
    public final CustomViewBase imageView;

    public SetImageResourceRunnable(CustomViewBase imageView, int resId) {

        this.imageView = imageView;
        this.resId = resId;
    }

    @Override
    public final void run() {
        CustomViewBase view = imageView;
        int resId = this.resId;

        // The null check happens at run time, so constructing with a null view is harmless.
        if (view != null) {
            view.setImageResource(resId);
        }
    }
}
