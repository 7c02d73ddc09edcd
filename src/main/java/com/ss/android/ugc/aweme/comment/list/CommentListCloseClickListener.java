package com.ss.android.ugc.aweme.comment.list;

import android.content.Context;
import android.view.View;

import app.feed.CommentPanelController;
import app.feed.CommentPanelRegistry;

/**
 * The comment list's close button: dismisses the comment panel registered for the list's context.
 * Nothing happens when no panel controller is registered for it.
 */
public final class CommentListCloseClickListener implements View.OnClickListener {
    public final Context context;

    public CommentListCloseClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        CommentPanelController controller = CommentPanelRegistry.getFeedController(this.context);
        if (controller != null) {
            controller.dismiss();
        }
    }
}
