package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.profile.model.User;

/**
 * The follower relation shown on another user's profile: removing that user from the current
 * user's followers, and keeping the shown user's follow state current.
 */
public final class ProfileRelationPresenter {

    /** Carries out a removal and hears when one has gone through. */
    public interface RemoveFansHandler {
        void removeFans(String uid, String secUid, int index, String enterFrom);

        void onFansRemoved(String uid);
    }

    public RemoveFansHandler removeFansHandler;
    public User user;

    public ProfileRelationPresenter(User user) {
        this.user = user;
    }

    public final User currentUser() {
        return this.user;
    }

    /**
     * Asks for confirmation first: the dialog's positive button removes the user (DelayedAction
     * kinds 11 and 10).
     */
    public final void onRemoveFansClick(View view) {
        if (view == null) {
            return;
        }
        BottomSheetBuilder builder = new BottomSheetBuilder(view.getContext());
        ButtonRowSectionKt.withButtonRow(builder, (kotlin.jvm.functions.Function1) new DelayedAction(this, 11));
        new BottomSheet(builder).dialog.show();
    }

    /**
     * Stores the follow and follower status of the shown user when uid is that user; other uids
     * are ignored. With clearFollower set, a follower status of 0 also ends the follower relation.
     */
    public final void refreshFollow(String uid, int followStatus, boolean clearFollower, int followerStatus) {
        User shown = this.user;
        if (shown == null || uid == null || !uid.equals(shown.getUid())) {
            return;
        }
        shown.setFollowStatus(followStatus);
        if (clearFollower || followerStatus != 0) {
            shown.followerStatus = followerStatus;
        }
    }
}
