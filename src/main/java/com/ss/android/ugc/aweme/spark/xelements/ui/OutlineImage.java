/*
 * Image element that handles border-radius changes on ImageView views by clipping to an outline
 * from RoundOutlineProvider. Any other view falls back to the superclass handling.
 */
package com.ss.android.ugc.aweme.spark.xelements.ui;

import app.feed.HostContext;
import app.feed.LynxImageView;
import app.feed.RoundOutlineProvider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lynx.tasm.ui.image.UIImage;

public final class OutlineImage extends UIImage<LynxImageView> {
    public OutlineImage(HostContext hostContext) {
        super(hostContext);
    }

    @Override
    public final LynxImageView createView(Context context) {
        return super.createView(context);
    }

    @Override
    public final void onBorderRadiusUpdated(int radius) {
        View v = this.mView;
        // On this path, the radius value is not passed on; the outline provider alone decides the
        // shape.
        if (v instanceof ImageView) {
            ((ImageView) v).setClipToOutline(true);
            ((ImageView) v).setOutlineProvider(new RoundOutlineProvider());
        } else {
            super.onBorderRadiusUpdated(radius);
        }
    }
}
