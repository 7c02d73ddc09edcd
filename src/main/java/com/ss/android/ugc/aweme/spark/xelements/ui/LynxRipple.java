/*
 * Lynx view element rendered as an AdRippleView. L builds the view. On API 23 and above, if the
 * ripple drawable loads, it becomes the view's foreground and the view is made clickable and
 * focusable. The view keeps only a weak reference back to this element. Drawing clips to the
 * element's clip bounds. pseudoActive follows bit 0x8 of each pseudo-status change.
 */
package com.ss.android.ugc.aweme.spark.xelements.ui;

import android.widget.FrameLayout;
import app.feed.ContextCompatUtils;
import app.feed.HostContext;
import app.feed.LynxProp;
import app.feed.AdRippleView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.lynx.tasm.behavior.ui.view.UIView;
import com.zhiliaoapp.musically.tg.R;

import java.lang.ref.WeakReference;

public final class LynxRipple extends UIView {
    /**
     * Starts true. For example, a status of 0x9 keeps it true and a status of 0x1 clears it.
     */
    public boolean pseudoActive = true;

    public LynxRipple(HostContext hostContext) {
        super(hostContext);
    }


    @Override
    public final int getOverflow() {
        return 0;
    }

    @Override
    public final FrameLayout L(final Context context) {
        final AdRippleView rippleView = new AdRippleView(context);
        // View.setForeground exists only from API 23, so older devices get the view without the
        // drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Drawable drawable = null;
            try {
                drawable = ContextCompatUtils.getDrawable(context, R.drawable.a8h);
            } catch (Exception ex) {
                // without the drawable the view gets no ripple foreground
            }
            if (drawable != null) {
                rippleView.setClickable(true);
                rippleView.setFocusable(true);
                rippleView.setForeground(drawable);
            }
        }
        // The weak reference does not by itself keep this element reachable from the view.
        rippleView.rippleRef = new WeakReference<>(this);
        return rippleView;
    }

    @Override
    public final View createView(Context context) {
        // Both entry points return the same view setup.
        return L(context);
    }


    @Override
    public final void beforeDispatchDraw(Canvas canvas) {
        super.beforeDispatchDraw(canvas);
        // A null canvas is passed to super but is not clipped.
        if (canvas != null) {
            canvas.clipRect(getClipBounds());
        }
    }

    @Override
    public final void onPseudoStatusChanged(final int preStatus, final int currentStatus) {
        if ((currentStatus & 0x00000008) == 0) {
            this.pseudoActive = false;
        } else {
            this.pseudoActive = true;
        }
        // The flag is updated before the superclass handles the change.
        super.onPseudoStatusChanged(preStatus, currentStatus);
    }

    @LynxProp(
            name = "clickable",
            defaultBoolean = true
    )
    public final void setClickable(final boolean clickable) {
        // With the default of true, this keeps the clickable state that L set. A false value turns
        // it off.
        mView.setClickable(clickable);
    }
}
