/*
 * Sends a follow request for the stored user through the presenter, but only when the item at
 * index 0 is chosen.
 */
package app.feed;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.profile.model.User;

public final class UserConfirmDialogListener implements DialogInterface.OnClickListener {

    public FollowPresenter host;

    public User user;

    public UserConfirmDialogListener(FollowPresenter host, User user) {
        this.host = host;
        this.user = user;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // For list dialogs, which is the item index. Button presses arrive as negative constants,
        // so they never match 0.
        if (which == 0) {
            FollowPresenter host = this.host;
            User user = this.user;
            host.sendFollowRequest(user, true);
        }
    }
}
