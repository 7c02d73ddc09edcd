/*
 * Shows a resource image in a view, either as a resource URI or directly by resource id, depending
 * on DisplayFlagZero. A null view is skipped.
 */
package com.ss.android.ugc.aweme.base;

import app.feed.CustomViewBase;
import app.feed.DisplayFlagZero;
import app.feed.ImageRequestBuilder;
import app.feed.RemoteImageView;
import app.feed.ResourceUriHelper;

public final class SetImageUriRunnable implements Runnable {
    public final int resId;
    public final CustomViewBase imageView;

    public SetImageUriRunnable(CustomViewBase imageView, int resId) {

        this.imageView = imageView;
        this.resId = resId;
    }

    @Override
    public final void run() {
        CustomViewBase view = imageView;
        int resId = this.resId;

        if (view != null) {
            // With the flag off, the resource id becomes a URI, goes through the request builder,
            // and the built request's uri is set on the view. With the flag on, the view uses
            // plain setImageResource.
            if (!DisplayFlagZero.isEnabled()) {
                view.setImageURI(ImageRequestBuilder.newBuilderWithSource(ResourceUriHelper.getResourceUri(resId)).build().uri);
            } else {
                view.setImageResource(resId);
            }
        }
    }
}
