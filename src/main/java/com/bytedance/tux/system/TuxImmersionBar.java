package com.bytedance.tux.system;

import X._05p;
import X._1E3;
import app.feed.AttrResolver;

import android.content.Context;

/**
 * Every setter returns this so calls can be chained.
 */
public final class TuxImmersionBar {

    public final Context ctx;

    public final _1E3 immersionBar;

    /**
     * Nothing changes when the context is null or the resource resolves to no color; the call
     * still returns this.
     */
    public final TuxImmersionBar setStatusBarColorRes(int resId) {
        Context context = this.ctx;
        if (context != null) {
            Integer color = AttrResolver.resolveColor(context, resId);
            if (color != null) {
                int colorValue = color;
                this.immersionBar.LB(colorValue);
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
                this.immersionBar.LBL(colorValue);
            }
        }
        return this;
    }

    public final TuxImmersionBar setTintColor(int color) {
        this.immersionBar.LBL(_05p.LB(immersionBar.LB, color));
        return this;
    }

    public final TuxImmersionBar setStatusBarColor(int color) {
        this.immersionBar.L(color);
        return this;
    }
    public final TuxImmersionBar setBarColor(int color) {
        this.immersionBar.LBL(color);
        return this;
    }

    public final TuxImmersionBar setDarkFont(boolean dark) {
        _1E3 bar = this.immersionBar;
        // Both flags take the same value, and both factors stay fixed at 0.2 whichever way dark is
        // set.
        bar.LBL.LF = dark;
        bar.LBL.LFFFF = 0.2F;
        bar.LBL.LFF = dark;
        bar.LBL.LFFL = 0.2F;
        return this;
    }

    public final TuxImmersionBar reset() {
        _1E3 bar = this.immersionBar;
        bar.LBL.L = 0;
        bar.LBL.LB = 0;
        bar.LBL.LCC = true;
        return this;
    }

    public final TuxImmersionBar init() {
        this.immersionBar.L();
        return this;
    }
    public final TuxImmersionBar setDarkMode(boolean dark) {
        this.immersionBar.LB(dark);
        return this;
    }

    // The last parameter only marks this constructor and is not used.
    public TuxImmersionBar(Context ctx, _1E3 immersionBar, byte marker) {
        this.ctx = ctx;
        this.immersionBar = immersionBar;
    }
}
