/*
 * Clears the app's launcher badge when run, by passing a count of zero and the application from
 * AppContextHolder to the badge manager held statically on AwemeRedBadgerManager.
 */
package com.ss.android.ugc.aweme.push.manager;

import app.feed.AppContextHolder;
import app.feed.BadgeException;
import app.feed.BadgeManager;

import android.app.Application;

public final class BadgeResetTask implements Runnable {
    public final AwemeRedBadgerManager manager;

    public BadgeResetTask(AwemeRedBadgerManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        Application application = AppContextHolder.getApplication();
        BadgeManager badgeManager = AwemeRedBadgerManager.badgeManager;
        try {
            // A BadgeException is swallowed, so a failed update ends the task silently.
            badgeManager.updateBadge(application, 0);
        } catch (BadgeException e) {
        }
    }
}
