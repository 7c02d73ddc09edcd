/*
 * Wraps a bar object and a Context behind chainable setters, each returning this so calls can be
 * strung together. Resource-based setters resolve a color through AttrResolver with the context
 * and forward it, while the plain setters forward a ready color value. setDarkFont and reset write
 * straight into the wrapped object's params instead of calling its methods.
 */
package com.bytedance.tux.system;

import X._1E3;
import androidx.core.content.ContextCompat;
import app.feed.AttrResolver;

import android.content.Context;

public final class TuxImmersionBar {

    /**
     * May be null, in which case the resource setters do nothing.
     */
    public final Context ctx;

    public final _1E3 immersionBar;

    /**
     * Skipped silently when the context is null or the resource does not resolve to a color.
     */
    public final TuxImmersionBar setStatusBarColorRes(int resId) {
        Context context = this.ctx;
        if (context != null) {
            Integer color = AttrResolver.resolveColor(context, resId);
            if (color != null) {
                int colorValue = color;
                this.immersionBar.statusBarColor(colorValue);
            }
        }
        return this;
    }


    public final TuxImmersionBar setColorRes(int resId) {
        Context context = this.ctx;
        if (context != null) {
            Integer color = AttrResolver.resolveColor(context, resId);
            if (color != null) {
                int colorValue = color;
                this.immersionBar.setBarColor(colorValue);
            }
        }
        return this;
    }

    /**
     * Unlike setBarColor, the argument is a color resource id, resolved through ContextCompat with
     * the wrapped object's activity.
     */
    public final TuxImmersionBar setTintColor(int color) {
        this.immersionBar.setBarColor(ContextCompat.getColor(immersionBar.activity, color));
        return this;
    }

    public final TuxImmersionBar setStatusBarColor(int color) {
        this.immersionBar.statusBarColor(color);
        return this;
    }
    public final TuxImmersionBar setBarColor(int color) {
        this.immersionBar.setBarColor(color);
        return this;
    }

    /**
     * Sets the dark flag for both the status bar and the navigation bar, and fixes both alphas at
     * 0.2.
     */
    public final TuxImmersionBar setDarkFont(boolean dark) {
        _1E3 bar = this.immersionBar;
        bar.params.statusBarDarkFont = dark;
        bar.params.statusBarAlpha = 0.2F;
        bar.params.navigationBarDarkIcon = dark;
        bar.params.navigationBarAlpha = 0.2F;
        return this;
    }

    public final TuxImmersionBar reset() {
        _1E3 bar = this.immersionBar;
        bar.params.statusBarColor = 0;
        bar.params.navigationBarColor = 0;
        bar.params.fullScreen = true;
        return this;
    }

    public final TuxImmersionBar init() {
        this.immersionBar.transparentStatusBar();
        return this;
    }
    public final TuxImmersionBar setDarkMode(boolean dark) {
        this.immersionBar.setLightMode(dark);
        return this;
    }

    // The last parameter only marks this constructor and is not used.
    public TuxImmersionBar(Context ctx, _1E3 immersionBar, byte marker) {
        this.ctx = ctx;
        this.immersionBar = immersionBar;
    }
}
