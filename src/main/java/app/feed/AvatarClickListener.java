/*
 * Handles a tap on a user's avatar in a mention row by handing that user's id to the comment input
 * controller registered for the row's context.
 */
package app.feed;

import android.view.View;

public final class AvatarClickListener implements View.OnClickListener {
    public MentionTimeViewHolder holder;
    public String userId;

    public AvatarClickListener(MentionTimeViewHolder mentionTimeViewHolder, String userId) {
        this.holder = mentionTimeViewHolder;
        this.userId = userId;
    }

    @Override
    public final void onClick(View view) {

        CommentInputController InputController = CommentPanelRegistry.getInputController(holder.itemView.getContext());
        // Does nothing when no input controller is registered for this context;
        // NicknameClickListener calls appendText where this calls setText.
        if (InputController != null) {
            InputController.setText(userId);
        }
    }
}
