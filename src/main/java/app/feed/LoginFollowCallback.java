package app.feed;

import android.view.View;

/** A follow tapped while logged out: once the login succeeds, the follow goes ahead. */
public final class LoginFollowCallback implements ActionListener {
    public final OthersProfileFragment fragment;
    public final View view;

    public LoginFollowCallback(OthersProfileFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onSuccess() {
        fragment.performFollow(view);
    }
}
