/*
 * Lynx element that drives a LynxLoadingView through the LoadingSpinner field player. The
 * "auto-play" and "autoPlay" props both go to setAutoPlay. While auto-play is on, progress values
 * are only stored. Turning it off pauses the spinner and re-applies the stored progress. The size
 * prop accepts only strings ending in px or rpx, and UnitUtils.toPx converts them to a bar size.
 */
package com.ss.android.ugc.aweme.spark.xelements.ui;

import app.feed.LoadingSpinner;
import app.feed.LynxValue;
import app.feed.HostContext;
import app.feed.LynxProp;
import app.feed.UnitUtils;
import app.feed.LynxLoadingView;

import android.content.Context;
import android.view.View;

import com.lynx.react.bridge.ReadableType;
import com.lynx.tasm.behavior.ui.LynxUI;

public final class LynxLoading extends LynxUI {
    /**
     * Null until createView runs, so any setter that runs earlier only records its value.
     */
    public LoadingSpinner player;
    /**
     * Starts at 1.0, the same as the prop default, so a pause before any progress prop still has a
     * value to show.
     */
    public double progress = 1.0d;
    public boolean autoPlayEnabled;

    public LynxLoading(HostContext hostContext) {
        super(hostContext);
    }

    @Override
    public final View createView(Context context) {
        return this.player = new LynxLoadingView(this, context);
    }

    @LynxProp(name = "auto-play", defaultBoolean = true)
    public final void setAutoPlayWithDash(boolean autoPlay) {
        this.setAutoPlay(autoPlay);
    }

    @LynxProp(name = "autoPlay", defaultBoolean = true)
    public final void setAutoPlay(boolean autoPlay) {
        this.autoPlayEnabled = autoPlay;
        if (this.player != null) {
            if (autoPlay) {
                this.player.play();
            } else {
                this.player.pause();
                // A progress value set while playing was only stored, so it is pushed to the
                // paused spinner here.
                this.setProgress(this.progress);
            }
        }
    }

    @LynxProp(name = "progress", defaultDouble = 1.0)
    public final void setProgress(double progress) {
        // Negative values are dropped and the old value is kept; for example, -0.5 leaves 1.0 in
        // place.
        if (progress < 0.0d) {
            return;
        }
        this.progress = progress;
        if (this.autoPlayEnabled) {
            return;
        }
        if (this.player != null) {
            this.player.setProgress((float) progress);
        }
    }

    @LynxProp(name = "size")
    public final void setProgressBarSize(LynxValue lynxValue) {
        // Numbers and unitless strings such as "24" are ignored; "20rpx" is accepted, with 36.0f
        // passed to toPx as its second argument.
        if (lynxValue.getType() == ReadableType.String) {
            String str = lynxValue.asString();
            if (str.endsWith("px") || str.endsWith("rpx")) {
                int dp = (int) UnitUtils.toPx(str, 36.0f);
                View view = this.player;
                if (view != null) {
                    this.player.setProgressBarInfo(dp);
                }
            }
        }
    }
}
