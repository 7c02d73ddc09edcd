/*
 * Handles notification broadcasts in two steps. In the main process it first starts
 * LocalPushCheckScheduler when AudioSessionState.isActive() is true and its initialized flag is
 * false. For a notification_cancelled action it then reads the log map stored in the
 * notification's content intent, removes the matching entry from the showing_push list while
 * AudioSessionState is active, and logs push_clear with that map.
 */
package com.ss.android.ugc.aweme.push.receiver;

import app.feed.AppContext;
import app.feed.LocalPushEntry;
import app.feed.EventRecordLogger;
import app.feed.AudioSessionState;
import app.feed.LocalPushCheckScheduler;
import com.bytedance.frameworks.baselib.network.http.util.ProcessUtils;
import app.feed.PushKeyParser;
import app.feed.PushListStore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

public class NotificationBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (ProcessUtils.isMainProcess(AppContext.application)) {
            if (AudioSessionState.isActive() && !AudioSessionState.initialized) {
                LocalPushCheckScheduler.startCheck();
            }
        }
        // A null context or intent, or any other action, skips the cancel handling.
        if (context != null && intent != null && "notification_cancelled".equals(intent.getAction())) {
            Map map = null;
            Intent intent2 = (Intent) intent.getParcelableExtra("contentIntentURI");
            if (intent2 != null) {
                map = (Map) intent2.getSerializableExtra("log_data_extra_to_adsapp");
            }
            if (AudioSessionState.isActive() && map != null) {
                // The push_key value is parsed into an entry; a null result leaves the list
                // unchanged.
                LocalPushEntry parse = PushKeyParser.parse((String) map.get("push_key"));
                if (parse != null) {
                    PushListStore.removeFromList("showing_push", parse);
                }
            }
            // push_clear is logged even when no log map was found, and in that case the map passed
            // is null.
            EventRecordLogger.logEventMap("push_clear", map);
        }
    }
}
