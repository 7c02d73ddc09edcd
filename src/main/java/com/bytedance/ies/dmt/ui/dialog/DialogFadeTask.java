/*
 * Animates a view's alpha in (0 to 1 over 300 ms) or out (1 to 0 over 100 ms), pairing it with
 * DialogTranslateUpdateListener for a vertical slide.
 */
package com.bytedance.ies.dmt.ui.dialog;

import app.feed.BezierOutInterpolator;

import android.animation.ObjectAnimator;
import android.view.View;

public final class DialogFadeTask implements Runnable {
    public final View view;

    public final boolean fadeIn;

    public DialogFadeTask(View view, boolean fadeIn) {
        this.view = view;
        this.fadeIn = fadeIn;
    }

    @Override
    public final void run() {
        View view = this.view;
        boolean fadeIn = this.fadeIn;
        long l = 100L;
        // A 400 px tall view gives (int)(400 * 0.075) = 30 px of slide; a view not yet laid out
        // has height 0, so it does not slide.
        int i = (int) (view.getHeight() * 0.075F);
        if (fadeIn)
            l = 300L;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{fadeIn ? 0.0F : 1.0F, fadeIn ? 1.0F : 0.0F});
        objectAnimator.setDuration(l);
        objectAnimator.addUpdateListener(new DialogTranslateUpdateListener(i, view, fadeIn));
        objectAnimator.setInterpolator(new BezierOutInterpolator());
        objectAnimator.start();
    }
}
