/*
 * Resets the shared PollingManager state on login and logout: the friends-tab repo, the badge
 * status and pending main-handler callbacks.
 */
package app.feed;

public final class LoginStateCallback implements ForegroundListener {
    /**
     * A non-empty uid replaces the repo; an empty one keeps the previous repo, if any. A
     * not-yet-visited repo gets a BadgeStatus built with true, followed by a friend-feed prefetch
     * and a return that skips pollingAction.
     */
    @Override
    public void onLoginSuccess() {
        String uid = LoginStateManager.getCurrentUid();
        if (uid.length() > 0) {
            PollingManager.config = new FriendsTabRepo(uid);
        }
        FriendsTabRepo repo = PollingManager.config;
        if (repo != null) {
            repo.prefetchFeed();
            if (repo.isNotVisited()) {
                ProfileEventSender.setIfChanged(PollingManager.statusData, new BadgeStatus(true, 0, null, null, 14));
                repo.prefetchFriendFeed();
                return;
            }
            PollingManager.pollingAction.invoke(PollingLaunchType.LOGIN_SUCCESS);
        }
    }

    /**
     * Clears the repo, rebuilds the badge from the first-visit flag, and drops every pending
     * callback and message on the main handler.
     */
    @Override
    public void onLogout() {
        PollingManager.config = null;
        ProfileEventSender.setIfChanged(PollingManager.statusData, new BadgeStatus(UnloginFriendsTabStore.isFirstVisit(), 0, null, null, 14));
        PollingManager.mainHandler.removeCallbacksAndMessages(null);
    }
}
