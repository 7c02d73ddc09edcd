/*
 * Push card that adds a follow button to the banner. bindAvatarClick wires a FollowPresenter and a
 * FollowRequestListener. Follow results come back through applyFollowResult, and
 * updateFollowStatus normalises the user's follow fields before refreshing the relation text view.
 */
package app.feed;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

public class FollowCard extends BasePushView {

    public FollowCard(Context context, PushBannerView view, InnerPushMessage data) {
        super(context, view, data);
    }

    @Override
    public void showDefaultLayout() {
        super.showDefaultLayout();
        view.pushTypeIcon.setIconRes(R.drawable.acf);
        view.pushTypeIcon.setBackgroundResource(R.drawable.a89);
    }

    /**
     * Writes the result into the presenter's current user, then normalises it; with no presenter
     * or no user the result is dropped.
     */
    public final void applyFollowResult(RelationViewStatus result) {

        FollowView followView = view.relationTV.controller;
        if (followView != null) {
            User user = followView.getCurrentUser();
            if (user != null) {
                user.setFollowStatus(result.type);
                user.followerStatus = result.count;
                updateFollowStatus(user);
            }
        }
    }

    /**
     * Status 0 forces followerStatus 1, and status 1 or 2 becomes 2 with followerStatus 2.
     * Example: status 1 with followerStatus 0 turns into 2 and 2 and refreshes the view. Users
     * already in that state and any other status return without a refresh.
     */
    public void updateFollowStatus(User user) {

        switch (user.getFollowStatus()) {
            case 0:
                if (user.followerStatus == 1) {
                    return;
                }
                user.followerStatus = 1;
                break;

            case 1:
            case 2:
                if (user.getFollowStatus() == 2 && user.followerStatus == 2) {
                    return;
                }
                user.setFollowStatus(2);
                user.followerStatus = 2;
                break;

            default:
                return;
        }
        view.relationTV.onUserUpdated(user);
    }

    @Override
    public void bindAvatarClick() {

        view.rightContainer.setVisibility(View.VISIBLE);
        view.relationTV.setVisibility(View.VISIBLE);

        FollowStatusTextView statusTV = view.relationTV;
        Context context2 = this.context;
        FollowStatusTextView statusTV2 = view.relationTV;
        FollowPresenter followDelegate = new FollowPresenter(context2, statusTV2);
        followDelegate.enterFrom = "inner_push";

        statusTV.controller = followDelegate;
        // Clicks on the right container go through a shared dispatcher tagged 132, and follow
        // results route back to applyFollowResult.
        view.rightContainer.setOnClickListener(new SharedViewClickDispatcher(this,132));
        view.relationTV.followListener = new FollowRequestListener(this);
    }

    @Override
    public final void bindUser() {

        try {
            User user = getFirstUser();
            if (user != null) {
                this.updateFollowStatus(user);
                // Refreshes again because updateFollowStatus skips the refresh when nothing
                // changed.
                view.relationTV.onUserUpdated(user);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
