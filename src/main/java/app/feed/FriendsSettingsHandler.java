package app.feed;

import androidx.lifecycle.Observer;

/**
 * Observes block-setting changes and hands each one to the listeners' dispatch, as the follow
 * service's StatusDispatcher does for follow status.
 */
public final class FriendsSettingsHandler implements Observer<UserFollowStatusUpdate> {
    public final FriendsSettingsListeners listeners;

    public FriendsSettingsHandler(FriendsSettingsListeners listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onChanged(UserFollowStatusUpdate status) {
        listeners.dispatch(status);
    }
}
