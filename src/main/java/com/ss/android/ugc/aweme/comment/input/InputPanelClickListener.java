package com.ss.android.ugc.aweme.comment.input;

import android.view.View;

import app.feed.CommentInputBarView;

/**
 * Click on the comment bar's icon button: flips the bar between the keyboard with the emoji panel
 * and the mention panel (the button's icon follows the state).
 */
public final class InputPanelClickListener implements View.OnClickListener {
    public final CommentInputBarView panel;

    public InputPanelClickListener(CommentInputBarView panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.toggleInputPanel();
    }
}
