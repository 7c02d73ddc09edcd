package com.ss.android.ugc.aweme.push.manager;

import app.feed.LocalPushEntry;
import app.feed.NotificationSender;
import app.feed.PendingIntentFlags;
import app.feed.PushInfo;
import app.feed.PushListStore;
import app.feed.PushSettingsNavigator;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.push.receiver.NotificationBroadcastReceiver;

import java.util.HashMap;
import java.util.List;

/**
 * Shows a push as a system notification. A tap opens the push's link through the app's deep link
 * entry, marked as coming from a notification; dismissing it reaches NotificationBroadcastReceiver
 * ("notification_cancelled"), which takes a local push off the showing list again.
 */
public final class MessageShowHandler {
    private static final String CHANNEL_ID = "push";

    private MessageShowHandler() {
    }

    /**
     * Shows a saved local push. pushString is the push as the app's Gson writes a PushInfo; a
     * notifyId below 0 uses the id of the push's own key. The push joins the showing list.
     */
    public static void handleLocalPush(Context context, String pushString, int notifyId) {
        PushInfo info = new Gson().fromJson(pushString, PushInfo.class);
        if (info == null) {
            return;
        }
        info.isLocal = true;
        LocalPushEntry key = info.pushKey;
        int id = notifyId >= 0 ? notifyId : key != null ? key.id : 0;
        if (key != null) {
            List<LocalPushEntry> showing = PushListStore.getPushList("showing_push");
            if (!showing.contains(key)) {
                showing.add(key);
                PushListStore.savePushList("showing_push", showing);
            }
        }
        Intent contentIntent = genIntent(context, id, info);
        Notification notification = PushSettingsNavigator.buildNotification(context, info, null, CHANNEL_ID, contentIntent, id);
        Intent cancelIntent = new Intent(context, NotificationBroadcastReceiver.class)
                .setAction("notification_cancelled")
                .putExtra("contentIntentURI", contentIntent);
        notification.deleteIntent = PendingIntent.getBroadcast(context, id, cancelIntent,
                PendingIntentFlags.withImmutable(PendingIntent.FLAG_UPDATE_CURRENT));
        new NotificationSender(context).notify(id, notification);
    }

    /**
     * The intent a tap on the push's notification starts: its link opened inside the app, with the
     * push key in the log data that the dismiss receiver reads.
     */
    public static Intent genIntent(Context context, int notifyId, PushInfo info) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(context.getPackageName());
        if (!TextUtils.isEmpty(info.openUrl)) {
            intent.setData(Uri.parse(info.openUrl));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("from_notification", true);
        intent.putExtra("is_local", info.isLocal);
        intent.putExtra("from_notification_uuid", String.valueOf(notifyId));
        HashMap<String, String> logData = new HashMap<>();
        if (info.pushKey != null) {
            logData.put("push_key", info.pushKey.toString());
        }
        intent.putExtra("log_data_extra_to_adsapp", logData);
        return intent;
    }
}
