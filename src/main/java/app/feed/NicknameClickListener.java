/*
 * Handles a tap on a user's nickname in a mention row by appending that user's id through the
 * comment input controller registered for the row's context.
 */
package app.feed;

import android.view.View;

public final class NicknameClickListener implements View.OnClickListener {
    public MentionTimeViewHolder holder;
    public String userId;

    public NicknameClickListener(MentionTimeViewHolder mentionTimeViewHolder, String userId) {
        this.holder = mentionTimeViewHolder;
        this.userId = userId;
    }

    @Override
    public final void onClick(View view) {
        CommentInputController InputController = CommentPanelRegistry.getInputController(holder.itemView.getContext());
        // Does nothing when no input controller is registered for this context.
        if (InputController != null) {
            InputController.appendText(userId);
        }
    }
}
