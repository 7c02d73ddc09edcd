/*
 * Turns "follow_profile" bus events into follow-status updates: onEvent checks the uid and
 * follow_status parameters, and applyFollowStatus sends the result to FollowStateStore, to the
 * AppEventCenter key "follow_user_lynx", and as a FollowStatusEvent posted through EventBusPoster.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.profile.model.FollowStatus;

public final class FollowEventHandler implements EventBusSubscriber {
    public static final FollowEventHandler INSTANCE = new FollowEventHandler();

    @Override
    public final void onEvent(Event event) {
        if (!TextUtils.equals("follow_profile", event.name)) {
            return;
        }
        MapReader params = event.params;
        if (params != null) {
            String userId = params.getString("uid");
            int followStatus = params.getInt("follow_status");
            // An empty uid or a status of -1 drops the event, so nothing is updated or dispatched.
            if (!TextUtils.isEmpty(userId) && followStatus != -1) {
                applyFollowStatus(userId, followStatus);
            }
        }
    }

    /** The new follow status of a user reaches the follow store, its listeners and the feed lists. */
    public static void applyFollowStatus(String userId, int followStatus) {
        FollowStatus status = new FollowStatus();
        status.userId = userId;
        status.followStatus = followStatus;
        // The store is updated before either notification is sent.
        FollowStateStore.updateFollowState(userId, followStatus);
        AppEventCenter.INSTANCE.getInstance().dispatchEvent(new KeyValuePair("follow_user_lynx", status));
        FollowStatusEvent builder = new FollowStatusEvent();
        builder.params.followStatus = status;
        EventBusPoster.applyUpdate(builder.build());
    }
}
