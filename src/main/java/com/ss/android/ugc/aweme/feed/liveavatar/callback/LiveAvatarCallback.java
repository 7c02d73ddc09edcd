package com.ss.android.ugc.aweme.feed.liveavatar.callback;

import app.feed.LiveHeadAvatarHelper;
import app.feed.AsyncValueCallback;
import app.feed.TimeSpan;

import com.ss.android.ugc.aweme.profile.model.User;

/**
 * Takes the answer of one live-status query that LiveHeadAvatarHelper makes every 3 seconds while
 * it shows the live avatar of a user: a user no longer live turns the avatar back to the static
 * one, and the caller of show() gets the room's time span.
 */
public final class LiveAvatarCallback {
    public final LiveHeadAvatarHelper helper;
    public final User user;
    public final AsyncValueCallback callback;

    public LiveAvatarCallback(LiveHeadAvatarHelper helper, long uid, User user, AsyncValueCallback callback) {
        this.helper = helper;
        this.user = user;
        this.callback = callback;
    }

    /**
     * The loader's answer for the user: whether they are live, and the live room's time span (null
     * when not live). An answer for a user the helper no longer shows is dropped.
     */
    public void onResult(boolean live, TimeSpan roomTime) {
        if (helper.user != user) {
            return;
        }
        if (!live) {
            helper.isLive = false;
            helper.hide();
        }
        if (callback != null) {
            callback.accept(roomTime);
        }
    }
}
