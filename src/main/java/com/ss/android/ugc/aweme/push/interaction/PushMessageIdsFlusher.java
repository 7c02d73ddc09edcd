/*
 * A singleton Runnable that, on its first successful run, initializes PushSettingsCache's
 * preferences and restores the saved notify_message_ids string into the cache's MessageIdStore.
 */
package com.ss.android.ugc.aweme.push.interaction;

import app.feed.MessageIdStore;
import app.feed.PushSettingsCache;

public final class PushMessageIdsFlusher implements Runnable {
    public static final PushMessageIdsFlusher INSTANCE = new PushMessageIdsFlusher();

    @Override
    public final void run() {
        PushSettingsCache instance = PushSettingsCache.getInstance();
        if (!instance.enabled) {
            MessageIdStore messageIdStore = instance.lock;
            PushSettingsCache.initPreferences(instance);
            messageIdStore.restore(instance.preferences.getString("notify_message_ids", ""));
            // enabled is set last, so a run that throws during restore leaves it false and the
            // next run tries again.
            instance.enabled = true;
        }
    }
}
