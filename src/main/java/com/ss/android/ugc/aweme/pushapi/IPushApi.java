/*
 * Contract for push services, grouping checks on notification permission, channel and system push
 * status with settings navigation, permission requests, immediate or delayed initialisation, token
 * updates, click tracking and clearing notifications, plus queries on the push permission guide
 * experiment group.
 */
package com.ss.android.ugc.aweme.pushapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;

public interface IPushApi {
    boolean areNotificationsEnabled();

    boolean checkAndUpdateHasClosedPushForXDays();

    void clearAll(Context context);

    boolean getIMChannelStatus();

    boolean getOtherChannelStatus();

    String getPerfectedAweme(String str);

    int getPushPermissionGuideExpGroup();

    Map<String, Integer> getSystemPushStatus(Context context);

    void init(Context context);

    void initWithDelay(Context context, long j);

    boolean isInPushPermissionGuideExpGroup();

    void jumpToSysPushSettingPage(Context context, String str);

    boolean requestPushPermission(Activity activity);

    void trackPushClick(boolean z, Context context, Intent intent, Uri uri);

    void updateToken(Context context, int i);
}
