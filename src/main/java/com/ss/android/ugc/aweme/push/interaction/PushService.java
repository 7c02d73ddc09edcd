package com.ss.android.ugc.aweme.push.interaction;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import app.feed.AppEnvironmentHolder;

import com.ss.android.ugc.aweme.pushapi.IPushApi;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's push service: the system notification state, the push token and the push settings
 * page. No push channel delivers messages to this build, so nothing is registered remotely.
 */
public class PushService implements IPushApi {
    private static final String PREFS = "push_service";
    private static final String KEY_CLOSED_SINCE = "closed_since";
    private static final String KEY_TOKEN_REASON = "token_reason";
    private static final long CLOSED_DAYS_MS = 7L * 24 * 60 * 60 * 1000;

    private static volatile PushService instance;

    /** The shared service; the flag (load through the plugin) changes nothing here. */
    public static IPushApi createIPushApibyMonsterPlugin(boolean fromPlugin) {
        if (instance == null) {
            synchronized (PushService.class) {
                if (instance == null) {
                    instance = new PushService();
                }
            }
        }
        return instance;
    }

    private static Context appContext() {
        return AppEnvironmentHolder.application;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public boolean areNotificationsEnabled() {
        Context context = appContext();
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** True once notifications have been off for seven days running. */
    @Override
    public boolean checkAndUpdateHasClosedPushForXDays() {
        Context context = appContext();
        if (context == null) {
            return false;
        }
        SharedPreferences prefs = prefs(context);
        if (areNotificationsEnabled()) {
            prefs.edit().remove(KEY_CLOSED_SINCE).apply();
            return false;
        }
        long now = System.currentTimeMillis();
        long since = prefs.getLong(KEY_CLOSED_SINCE, 0L);
        if (since == 0L) {
            prefs.edit().putLong(KEY_CLOSED_SINCE, now).apply();
            return false;
        }
        return now - since >= CLOSED_DAYS_MS;
    }

    @Override
    public void clearAll(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    @Override
    public boolean getIMChannelStatus() {
        return areNotificationsEnabled();
    }

    @Override
    public boolean getOtherChannelStatus() {
        return areNotificationsEnabled();
    }

    /** The detail a push carried for the video; no push delivers one here. */
    @Override
    public String getPerfectedAweme(String awemeId) {
        return null;
    }

    /** 0: not in the group that is shown the push permission guide. */
    @Override
    public int getPushPermissionGuideExpGroup() {
        return 0;
    }

    /** 1 or 0 for each channel: "im_channel" and "other_channel". */
    @Override
    public Map<String, Integer> getSystemPushStatus(Context context) {
        boolean enabled = context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
        Map<String, Integer> status = new HashMap<>();
        status.put("im_channel", enabled ? 1 : 0);
        status.put("other_channel", enabled ? 1 : 0);
        return status;
    }

    @Override
    public void init(Context context) {
        checkAndUpdateHasClosedPushForXDays();
    }

    @Override
    public void initWithDelay(Context context, long delayMs) {
        init(context);
    }

    @Override
    public boolean isInPushPermissionGuideExpGroup() {
        return getPushPermissionGuideExpGroup() != 0;
    }

    /** Opens the system page of this app's notification settings. */
    @Override
    public void jumpToSysPushSettingPage(Context context, String from) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Asks for the notification permission where the system needs one; true when asked. */
    @Override
    public boolean requestPushPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < 33 || areNotificationsEnabled()) {
            return false;
        }
        activity.requestPermissions(new String[] {"android.permission.POST_NOTIFICATIONS"}, 0);
        return true;
    }

    @Override
    public void trackPushClick(boolean fromPush, Context context, Intent intent, Uri uri) {
    }

    /** Remembers why the token was last refreshed (5 logout, 6 login); no push server takes it. */
    @Override
    public void updateToken(Context context, int reason) {
        prefs(context).edit().putInt(KEY_TOKEN_REASON, reason).apply();
    }
}
