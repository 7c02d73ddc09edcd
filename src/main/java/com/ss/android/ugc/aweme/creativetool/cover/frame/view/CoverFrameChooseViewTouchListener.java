/*
 * Forwards every touch on a view to the CoverFrameChooser's touch handler.
 */
package com.ss.android.ugc.aweme.creativetool.cover.frame.view;

import app.feed.CoverFrameChooser;

import android.view.MotionEvent;
import android.view.View;

public final class CoverFrameChooseViewTouchListener implements View.OnTouchListener {
    public CoverFrameChooser chooseView;

    public CoverFrameChooseViewTouchListener(CoverFrameChooser chooser) {
        this.chooseView = chooser;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.chooseView.touchHandler.handleTouch(motionEvent);
        // Returning true consumes each event, so the view keeps getting the rest of the gesture.
        return true;
    }
}
