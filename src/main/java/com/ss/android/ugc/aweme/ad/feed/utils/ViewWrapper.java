/*
 * Wraps a single view so its layout-param width and height can be read and written directly. Each
 * setter writes the new size into the view's current layout params and then requests a fresh
 * layout pass. getMarginLayoutParams returns those same params cast to margin params.
 */
package com.ss.android.ugc.aweme.ad.feed.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class ViewWrapper {
    public final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }

    public final int getHeight() {
        return this.view.getLayoutParams().height;
    }

    /**
     * Both branches return the view's own layout params object. A null one throws
     * NullPointerException, and params that are not margin params fail the final cast with
     * ClassCastException.
     */
    public final ViewGroup.MarginLayoutParams getMarginLayoutParams() {
        ViewGroup.LayoutParams params;
        if (this.view.getParent() instanceof FrameLayout) {
            ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
            if (layoutParams != null) {
                params = (FrameLayout.LayoutParams) layoutParams;
            } else {
                throw new NullPointerException("");
            }
        } else {
            params = this.view.getLayoutParams();
            if (params == null) {
                throw new NullPointerException("");
            }
        }
        return (ViewGroup.MarginLayoutParams) params;
    }

    public final View getView() {
        return this.view;
    }

    public final int getWidth() {
        return this.view.getLayoutParams().width;
    }

    public final void setHeight(int height) {
        this.view.getLayoutParams().height = height;
        this.view.requestLayout();
    }

    public final void setWidth(int width) {
        this.view.getLayoutParams().width = width;
        this.view.requestLayout();
    }
}
