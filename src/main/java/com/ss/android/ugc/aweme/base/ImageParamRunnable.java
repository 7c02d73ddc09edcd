/*
 * Sets a resource image on a view's drawee hierarchy when run. If ImageLoader finds no hierarchy
 * for the target, nothing changes.
 */
package com.ss.android.ugc.aweme.base;

import app.feed.CustomViewBase;
import app.feed.DraweeHierarchy;
import app.feed.ImageLoader;

public final class ImageParamRunnable implements Runnable {
    /**
     * Resource id passed to setResourceImage.
     */
    public final int param;
    public final CustomViewBase target;

    public ImageParamRunnable(CustomViewBase target, int param) {

        this.target = target;
        this.param = param;
    }

    @Override
    public final void run() {
        CustomViewBase target = this.target;
        int param = this.param;
        DraweeHierarchy hierarchy = ImageLoader.getDraweeHierarchy(target);
        if (hierarchy != null) {
            hierarchy.setResourceImage(param);
        }
    }
}
