/*
 * Sends a follow request through the InviteListener with true, and only when item 0 is chosen.
 */
package app.feed;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.profile.model.User;

public final class UserConfirmListener implements DialogInterface.OnClickListener {

    public InviteListener callback;

    public User user;

    public UserConfirmListener(InviteListener callback, User user) {
        this.callback = callback;
        this.user = user;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Button presses pass negative which values, so only a list choice can match here.
        if (which == 0) {
            // first item chosen
            this.callback.sendFollowRequest(this.user, true);
        }
    }
}
