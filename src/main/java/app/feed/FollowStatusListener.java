/*
 * Reacts to follow results on a video card holder by hiding the right container and making the
 * relation text clickable when needed.
 */
package app.feed;

import android.view.View;

public final class FollowStatusListener implements FollowResultListener {

    public final VideoCardHolder followHolder;

    public FollowStatusListener(VideoCardHolder holder) {
        this.followHolder = holder;
    }

    @Override
    public final void onFollowResult(RelationViewStatus status) {

        // The container stays visible only when the status text passes the greeting check.
        if (!GreetingTextChecker.isGreetingText(status.text)) {
            this.followHolder.view.rightContainer.setVisibility(View.GONE);
        }

        if (!this.followHolder.view.relationTV.textClickable) {
            this.followHolder.view.relationTV.setOnClickListener(new SharedViewClickDispatcher(this, 131));
        }
    }
}
