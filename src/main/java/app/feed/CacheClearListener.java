/*
 * Empties the shared RecCardSource user list and requested uids whenever the app goes to
 * background or returns to foreground.
 */
package app.feed;

public final class CacheClearListener implements ForegroundListener {
    @Override
    public final void onBackground() {
        RecCardSource.users.clear();
        RecCardSource.requestedUids.clear();
    }

    @Override
    public final void onForeground() {
        RecCardSource.users.clear();
        RecCardSource.requestedUids.clear();
    }
}
