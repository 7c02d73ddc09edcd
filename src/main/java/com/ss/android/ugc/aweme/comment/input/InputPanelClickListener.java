package com.ss.android.ugc.aweme.comment.input;

import android.view.View;

import app.feed.CommentInputPanel2;

/**
 * Click on the comment bar's icon button: flips the bar between the keyboard with the emoji panel
 * and the mention panel (the button's icon follows the state).
 */
public final class InputPanelClickListener implements View.OnClickListener {
    public final CommentInputPanel2 panel;

    public InputPanelClickListener(CommentInputPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.toggleInputPanel();
    }
}
