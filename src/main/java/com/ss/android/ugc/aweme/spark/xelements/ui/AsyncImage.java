/*
 * Lynx image element whose native view is an AsyncImageView. createView hands the view an
 * ImageLoadFailureReporter bound to this element. The src prop stores the source and asks the view
 * to update at once. After each layout pass, the view is flagged dirty if it is smaller than the
 * element's layout size, so the next renderIfNeeded call passes through maybeUpdateView with that
 * flag set.
 */
package com.ss.android.ugc.aweme.spark.xelements.ui;

import app.feed.HostContext;
import app.feed.LynxProp;
import app.feed.AsyncImageView;
import app.feed.ImageLoadFailureReporter;

import android.content.Context;
import android.view.View;

import com.lynx.tasm.behavior.ui.LynxUI;

/**
 * Image element that reports failed image loads.
 */
public final class AsyncImage extends LynxUI {
    public AsyncImage(final HostContext hostContext) {
        super(hostContext);
    }

    @Override
    public final View createView(final Context context) {
        final AsyncImageView frescoView = new AsyncImageView(context);
        frescoView.onImageFailedReporter = new ImageLoadFailureReporter(this);
        return frescoView;
    }

    @Override
    public final void onLayoutUpdated() {
        super.onLayoutUpdated();
        // For example, a 100x100 view in a 200x100 element is narrower, so dirty is set. The flag
        // is only ever set here, never cleared.
        if (this.mView.getWidth() < this.getWidth() || this.mView.getHeight() < this.getHeight()) {
            ((AsyncImageView) this.mView).dirty = true;
        }
    }

    @Override
    public final void renderIfNeeded() {
        ((AsyncImageView) this.mView).maybeUpdateView();
    }

    @LynxProp(name = "src")
    public final void setSource(final String src) {
        ((AsyncImageView) this.mView).setSrc(src);
        ((AsyncImageView) this.mView).maybeUpdateView();
    }
}
