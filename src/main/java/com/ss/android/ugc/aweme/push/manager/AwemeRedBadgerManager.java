package com.ss.android.ugc.aweme.push.manager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.feed.BadgeManager;
import app.feed.TaskExecutor;

/**
 * The launcher badge (red dot) of the app. It watches the app's lifecycle and, each time the app
 * comes to the foreground, resets the badge count to 0 off the main thread.
 */
public final class AwemeRedBadgerManager implements LifecycleEventObserver {
    public static final BadgeManager badgeManager = BadgeManager.getInstance();
    private static volatile AwemeRedBadgerManager instance;

    public static AwemeRedBadgerManager getInstance() {
        if (instance == null) {
            synchronized (AwemeRedBadgerManager.class) {
                if (instance == null) {
                    instance = new AwemeRedBadgerManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            TaskExecutor.background.execute(new BadgeResetTask(this));
        }
    }
}
