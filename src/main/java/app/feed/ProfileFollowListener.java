/*
 * Sends each follow result to its ProfileCardHolder. While the relation text is not clickable, it
 * attaches a click dispatcher tagged 137.
 */
package app.feed;

public final class ProfileFollowListener implements FollowResultListener {

    public final ProfileCardHolder parent;

    public ProfileFollowListener(ProfileCardHolder holder) {
        this.parent = holder;
    }

    @Override
    public final void onFollowResult(RelationViewStatus status) {

        parent.applyFollowResult(status);
        if (!parent.view.relationTV.textClickable) {
            parent.view.relationTV.setOnClickListener(new SharedViewClickDispatcher(this,137));
        }
    }
}
