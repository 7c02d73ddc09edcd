package app.feed;

/**
 * Callback for a single fetch of the friends-tab unread count: the repo and launch type it was
 * started with, and the index of the body to run. Handed to ACallableS0S0300000_1 with the same
 * index, whose body for it is not known yet, so nothing calls it back yet.
 */
public final class FriendsCountCallback {
    public final FriendsTabRepo config;
    public final PollingLaunchType launchType;
    public final int index;

    public FriendsCountCallback(FriendsTabRepo config, PollingLaunchType launchType, int index) {
        this.config = config;
        this.launchType = launchType;
        this.index = index;
    }
}
