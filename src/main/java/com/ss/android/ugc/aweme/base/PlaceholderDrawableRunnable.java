/*
 * Sets drawable layer 5 of a view's drawee hierarchy from a resource id when run. It resolves the
 * drawable against the hierarchy's theme when there is one.
 */
package com.ss.android.ugc.aweme.base;

import app.feed.CustomViewBase;
import app.feed.DraweeHierarchy;
import app.feed.DrawableLoader;
import app.feed.ImageLoader;

public final class PlaceholderDrawableRunnable implements Runnable {
    public final CustomViewBase target;
    public final int drawableRes;

    public PlaceholderDrawableRunnable(CustomViewBase target, int drawableRes) {

        this.target = target;
        this.drawableRes = drawableRes;
    }

    @Override
    public final void run() {
        CustomViewBase target = this.target;
        int drawableRes = this.drawableRes;
        DraweeHierarchy hierarchy = ImageLoader.getDraweeHierarchy(target);
        // If there is no hierarchy for the target, nothing changes.
        if (hierarchy != null) {
            // With a theme, DrawableLoader resolves the drawable against it; otherwise the
            // hierarchy's Resources load it without a theme.
            if (hierarchy.theme != null) {
                hierarchy.setDrawable(5, DrawableLoader.loadDrawable(hierarchy.theme, drawableRes));
            } else {
                hierarchy.setDrawable(5, hierarchy.resources.getDrawable(drawableRes));
            }
        }

    }
}
