/*
 * Popup listener for a profile card. On show and on hide it posts work to the card's main handler,
 * so the follow-related updates run on that handler's thread.
 */
package app.feed;

import Y.ARunnableS0S0200000_1;
import Y.ARunnableS2S0100000_1;

import android.view.View;

import com.ss.android.ugc.aweme.profile.model.User;

public final class FollowCallback implements PopupListener {

    public final SharedViewClickDispatcher owner;

    public final View view;

    public FollowCallback(SharedViewClickDispatcher dispatcher, View v) {
        this.owner = dispatcher;
        this.view = v;
    }

    @Override
    public final void onShow() {

        // The owner's target must be a ProfileCardHolder or the cast throws; the first user may be
        // null and is passed on as is.
        ProfileCardHolder holder = (ProfileCardHolder) this.owner.target;
        User user = holder.getFirstUser();

        if (user != null) {
            user.getFollowStatus();
        }
        ((ProfileCardHolder) this.owner.target).mainHandler.post(new ARunnableS0S0200000_1(user, this,52));
    }

    @Override
    public final void onHide() {
        ((ProfileCardHolder) this.owner.target).mainHandler.post(new ARunnableS2S0100000_1(this,186));
    }
}
