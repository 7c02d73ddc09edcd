/*
 * Relays two follower bus events to AppEventCenter: "remove_follower" sends the uid under
 * "remove_follower_lynx", and "follower_removed" sends a FollowerRemovedEvent under
 * "follower_removed_lynx". Events with no params or an empty uid are dropped.
 */
package app.feed;

import android.text.TextUtils;

public final class FollowerEventHandler implements EventBusSubscriber {

    public static final FollowerEventHandler INSTANCE = new FollowerEventHandler();

    @Override
    public final void onEvent(Event event) {
        String type = event.name;
        int hashCode = type.hashCode();
        // The hash comparisons only narrow the choice; each branch still needs equals on the exact
        // name, so any other name falls through with no effect.
        if (hashCode != -2138709697) {
            if (hashCode == 499953017 && type.equals("remove_follower")) {
                MapReader params = event.params;
                if (params != null) {
                    String userId = params.getString("uid");
                    if (!TextUtils.isEmpty(userId)) {
                        AppEventCenter.INSTANCE.getInstance().dispatchEvent(new KeyValuePair("remove_follower_lynx", userId));
                    }
                }
            }
        } else if (type.equals("follower_removed")) {
            MapReader params = event.params;
            if (params != null) {
                String userId = params.getString("uid");
                int followStatus = params.getInt("follow_status");
                String scene = params.getString("scene");
                // The scene may be null or empty; only the uid and a status other than -1 are
                // required.
                if (!TextUtils.isEmpty(userId) && followStatus != -1) {
                    FollowerRemovedEvent removedEvent = new FollowerRemovedEvent(userId, followStatus, scene);
                    AppEventCenter.INSTANCE.getInstance().dispatchEvent(new KeyValuePair("follower_removed_lynx", removedEvent));
                }
            }
        }
    }
}
