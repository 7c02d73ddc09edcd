/*
 * Passes each follow result to its FollowCard. While the relation text is not clickable, it gives
 * that text a click dispatcher tagged 133.
 */
package app.feed;

public final class FollowRequestListener implements FollowResultListener {

    public final FollowCard parent;

    public FollowRequestListener(FollowCard card) {
        this.parent = card;
    }

    @Override
    public final void onFollowResult(RelationViewStatus status) {

        parent.applyFollowResult(status);
        if (!parent.view.relationTV.textClickable) {
            parent.view.relationTV.setOnClickListener(new SharedViewClickDispatcher(this,133));
        }
    }
}
