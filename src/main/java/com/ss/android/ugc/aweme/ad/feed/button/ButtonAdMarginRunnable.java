/*
 * Runnable that, when the data is an ad and the button isn't yet visible, defers a
 * ButtonAdDelayedShowRunnable until the view becomes visible. In every case it then animates the
 * button layout's bottom margin.
 */
package com.ss.android.ugc.aweme.ad.feed.button;

import app.feed.AdActionButtonView;
import app.feed.AdHelper;
import app.feed.DensityUtils;

public final class ButtonAdMarginRunnable
implements Runnable {
    public final AdActionButtonView button;

    public ButtonAdMarginRunnable(AdActionButtonView adActionButtonView) {
        this.button = adActionButtonView;
    }

    @Override
    public final void run() {
        AdActionButtonView adActionButtonView = this.button;
        if (AdHelper.isAd(adActionButtonView.awemeData) && !adActionButtonView.isButtonVisible()) {
            adActionButtonView.runWhenVisible(adActionButtonView, new ButtonAdDelayedShowRunnable(adActionButtonView));
        }
        // The margin target is 15 passed through DensityUtils.dip2Px for the host context, then
        // truncated to an int by the cast.
        AdHelper.animateBottomMargin(adActionButtonView.buttonLayout, (int)DensityUtils.dip2Px(adActionButtonView.hostContext, 15.0f), 300, true);
    }
}
