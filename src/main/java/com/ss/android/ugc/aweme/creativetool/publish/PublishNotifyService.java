/*
 * Foreground service that shows publish progress and outcome as notifications while PublishManager
 * reports to it through the ToolLogger callbacks. onCreate creates the notification channel, goes
 * foreground with a 0% progress notification under id 1 and registers the listener, and
 * onStartCommand takes the publish config from the intent. logCode redraws the progress bar and
 * logMessage switches to another publish session. logReport and logError post a result
 * notification, and they and logEvent may stop the service through stopIfComplete. currentConfig,
 * lastProgress, coverBitmap and isRunning are shared by these callbacks.
 */
package com.ss.android.ugc.aweme.creativetool.publish;

import app.feed.AppEnvironmentHolder;
import app.feed.AudioSessionState;
import app.feed.AwemeResponse;
import app.feed.ContinuationCallback;
import app.feed.CreationInfo;
import app.feed.CreativeToolLog;
import app.feed.ClipFeatureFlags;
import app.feed.LocalPushCheckScheduler;
import app.feed.NotificationBuilderWrapper;
import app.feed.NotificationSender;
import app.feed.PendingIntentFlags;
import app.feed.MainProcessUtils;
import app.feed.PublishManager;
import app.feed.PublishNotificationManager;
import app.feed.PublishNotificationState;
import app.feed.PublishSessionManager;
import app.feed.TaskExecutor;
import app.feed.ToolLogger;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.ss.android.ugc.aweme.creativetool.integration.config.PublishServiceConfig;
import com.zhiliaoapp.musically.tg.R;

import Y.ACallableS4S0100000_1;

import java.util.Objects;

public final class PublishNotifyService extends Service implements ToolLogger {
    /**
     * Shared by all instances and incremented after each result notification that opens
     * PublishBroadcastReceiver, so every such PendingIntent gets its own request code and does not
     * match an earlier one.
     */
    public static int pendingRequestCode = 0;
    public Bitmap coverBitmap;
    public PublishServiceConfig currentConfig;
    /**
     * True from onStartCommand until stopIfComplete or onDestroy; logError does nothing while it
     * is false.
     */
    public boolean isRunning;
    /**
     * Highest percent shown for the current publish; logMessage resets it to 0 when a new session
     * starts.
     */
    public int lastProgress;
    public String currentPublishId = "";
    public final NotificationSender notifier = new NotificationSender(AppEnvironmentHolder.application);

    /**
     * Every notification here shares this setup: title, text, a timestamp of now, the given large
     * icon, and a content intent with fixed request code 5 that opens the app's launch activity.
     */
    private final NotificationBuilderWrapper buildNotificationBuilder(Context context, String title, String subtitle, Bitmap bitmap, String channelId) {
        NotificationBuilderWrapper builder = new NotificationBuilderWrapper(context, channelId);
        builder.setTitle(title);
        builder.setContentText(subtitle);
        builder.notification.when = System.currentTimeMillis();
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(getPackageName());
        Intent intent = launchIntentForPackage;
        // Fall back to an explicit launcher intent for this package.
        if (intent == null) {
            intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setPackage(getPackageName());
            intent.setFlags(270532608);
        }
        builder.contentIntent = PendingIntent.getActivity(this, 5, intent, PendingIntentFlags.withImmutable(33554432));
        builder.notification.icon = R.drawable.ac0;
        builder.setLargeIcon(bitmap);
        return builder;
    }

    private final void startForegroundNotification() {
        try {
            // On API 34 and above, the three-argument startForeground is used, which also names a
            // foreground service type. A failure is logged and swallowed, so this method returns
            // normally either way.
            if (Build.VERSION.SDK_INT >= 34) {
                startForeground(1, buildProgressNotification(this, 0.0f, this.coverBitmap), 1);
            } else {
                startForeground(1, buildProgressNotification(this, 0.0f, this.coverBitmap));
            }
        } catch (Exception e) {
            CreativeToolLog.info2("PublishService", "startForeground failed");
            CreativeToolLog.error(e);
        }
    }

    /**
     * percentage is a fraction: 0.425 becomes 42, shown as the text "42%" with the bar at 42 of
     * 100. The bar value is capped at 100.
     */
    public final Notification buildProgressNotification(Context context, float percentage, Bitmap bitmap) {
        int i = (int) (100.0f * percentage);
        StringBuilder sb = new StringBuilder();
        sb.append(i);
        sb.append('%');
        NotificationBuilderWrapper buildNotificationBuilder = buildNotificationBuilder(context, context.getString(R.string.ehu), sb.toString(), bitmap, "com.ss.android.ugc.aweme.publish");
        int min = Math.min(100, i);
        buildNotificationBuilder.progressMax = 100;
        buildNotificationBuilder.progress = min;
        return buildNotificationBuilder.build();
    }

    @Override // app.feed.ToolLogger
    public final void logStart() {
    }

    @Override // app.feed.ToolLogger
    public final void logCode(int code) {
        // code is a percent from 0 to 100, and only a rise redraws. With lastProgress at 40, codes
        // 40 or 35 are ignored, while 55 shows 0.55 and stores 55.
        if (code - this.lastProgress > 0) {
            showNotification(buildProgressNotification(this, ((float) code) / 100.0f, this.coverBitmap));
            this.lastProgress = code;
        }
    }

    /**
     * Uses id 1, the foreground notification's id, so whatever is posted here replaces the
     * progress notification.
     */
    public final void showNotification(Notification notification) {
        this.notifier.notify(1, notification);
    }

    /**
     * event is a publish id. If a session with a config exists, the service switches to it, resets
     * progress and reloads the cover; otherwise the current config stays.
     */
    @Override // app.feed.ToolLogger
    public final void logMessage(String event) {
        CreativeToolLog.debug("PublishService", "onPublishStart with ".concat(String.valueOf(event)));
        CreationInfo publishSession = PublishSessionManager.getPublishSession(event);
        PublishServiceConfig publishServiceConfig = publishSession != null ? publishSession.config : null;
        if (publishServiceConfig != null) {
            CreativeToolLog.debug("PublishService", "update the publish service config");
            this.currentConfig = publishServiceConfig;
            this.currentPublishId = publishServiceConfig.context.creativeInfo.creationId;
            this.lastProgress = 0;
            decodeCoverAndShow();
            return;
        }
        CreativeToolLog.warn("PublishService", "could not find the publish service config");
    }

    @Override // app.feed.ToolLogger
    public final void logReport(String publishId, AwemeResponse aweme) {
        CreativeToolLog.debug("PublishService", "onSuccess with id: ".concat(String.valueOf(publishId)));
        // stopIfComplete runs first; stopSelf does not end this method, so the notification below
        // is still posted.
        stopIfComplete();
        Bitmap bitmap = this.coverBitmap;
        // With the flag on, a tap opens PublishBroadcastReceiver with is_succeed true, and the
        // notification goes to PublishNotificationManager under the publish id as SUCCEED, so that
        // activity can cancel it later. With the flag off, the plain notification goes out under
        // id 1.
        if (ClipFeatureFlags.isFlagEnabled()) {
            Intent intent = new Intent(this, PublishBroadcastReceiver.class);
            intent.putExtra("is_succeed", true);
            NotificationBuilderWrapper buildNotificationBuilder = buildNotificationBuilder(this, getString(R.string.ehs), getString(R.string.ehr), bitmap, "com.ss.android.ugc.aweme.publish");
            int i = pendingRequestCode;
            pendingRequestCode = i + 1;
            buildNotificationBuilder.contentIntent = PendingIntent.getActivity(this, i, intent, PendingIntentFlags.withImmutable(167772160));
            buildNotificationBuilder.addFlags(16);
            Notification notification = buildNotificationBuilder.build();
            PublishNotificationManager.postStatusNotification(this.notifier, notification, this.currentConfig.getPublishId(), PublishNotificationState.SUCCEED);
            return;
        }
        NotificationBuilderWrapper buildNotificationBuilder2 = buildNotificationBuilder(this, getString(R.string.ehs), getString(R.string.ehr), bitmap, "com.ss.android.ugc.aweme.publish");
        buildNotificationBuilder2.addFlags(16);
        showNotification(buildNotificationBuilder2.build());
    }

    @Override // app.feed.ToolLogger
    public final void logError(String str, Exception exc) {
        CreativeToolLog.info2("PublishService", "onError with id: " + str + ", isRunning: " + this.isRunning + ", error: " + Log.getStackTraceString(exc));
        // Errors after the service has stopped, or before onStartCommand, are only logged.
        if (!this.isRunning) {
            return;
        }
        stopIfComplete();
        Bitmap bitmap = this.coverBitmap;
        CreativeToolLog.debug("PublishService", "showFailedNotification");
        this.currentConfig.context.serviceParams.isFailed = true;
        // A tap on the failure notification opens PublishBroadcastReceiver with is_succeed false
        // and the current config, which that activity uses to retry.
        Intent intent = new Intent(this, PublishBroadcastReceiver.class);
        intent.putExtra("recover_publish_data", this.currentConfig);
        intent.putExtra("is_succeed", false);
        NotificationBuilderWrapper buildNotificationBuilder = buildNotificationBuilder(this, getString(R.string.ehv), getString(R.string.ehw), bitmap, "com.ss.android.ugc.aweme.publish");
        int i = pendingRequestCode;
        pendingRequestCode = i + 1;
        buildNotificationBuilder.contentIntent = PendingIntent.getActivity(this, i, intent, PendingIntentFlags.withImmutable(167772160));
        buildNotificationBuilder.addFlags(16);
        Notification notification = buildNotificationBuilder.build();
        // Same split as logReport: tracked under the publish id as FAILED with the flag on, shown
        // under id 1 otherwise.
        if (ClipFeatureFlags.isFlagEnabled()) {
            PublishNotificationManager.postStatusNotification(this.notifier, notification, this.currentConfig.getPublishId(), PublishNotificationState.FAILED);
        } else {
            showNotification(notification);
        }
    }

    @Override // app.feed.ToolLogger
    public final void logEnd() {
    }

    @Override // app.feed.ToolLogger
    public final void logEvent(String str) {
        // A cancel only logs and tries to stop; no notification is changed.
        CreativeToolLog.debug("PublishService", "onCancel with id: ".concat(String.valueOf(str)));
        stopIfComplete();
    }

    /**
     * The work is submitted to TaskExecutor with this service, and the continuation runs on
     * TaskExecutor.backgroundExecutor after the submitted task.
     */
    private final void decodeCoverAndShow() {
        CreativeToolLog.debug("PublishService", "decodeCoverAndShowNotification");
        TaskExecutor.submit(new ACallableS4S0100000_1(this, 55)).continueWith(new ContinuationCallback(this, 42), TaskExecutor.backgroundExecutor, null);
    }

    private final void stopIfComplete() {
        boolean z;
        // With the flag off, any terminal callback stops the service. With it on, the service
        // stays while PublishSessionManager still reports an active publish session.
        if (!ClipFeatureFlags.isFlagEnabled()) {
            z = true;
        } else {
            z = PublishSessionManager.getActivePublishSessions().isEmpty();
        }
        CreativeToolLog.debug("PublishService", "stopIfComplete ".concat(String.valueOf(z)));
        if (z) {
            // Clearing isRunning makes later logError calls return early.
            this.isRunning = false;
            stopSelf();
        }
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public final void onCreate() {
        // The local push check starts only in the main process, while the audio session is active
        // and not paused.
        if (MainProcessUtils.isMainProcess(AppEnvironmentHolder.application) && AudioSessionState.isActive() && !AudioSessionState.paused) {
            LocalPushCheckScheduler.startCheck();
        }
        super.onCreate();
        // On API 26 and above, notifications need a channel, so it is created before
        // startForegroundNotification posts into it.
        if (Build.VERSION.SDK_INT >= 26) {
            Object systemService = getSystemService("notification");
            Objects.requireNonNull(systemService, "");
            ((NotificationManager) systemService).createNotificationChannel(new NotificationChannel("com.ss.android.ugc.aweme.publish", "com.ss.android.ugc.aweme.publish", 2));
        }
        startForegroundNotification();
        // Follows the publishes PublishManager runs, until onDestroy removes it.
        PublishManager.getInstance().addListener(this);
    }

    @Override // android.app.Service
    public final void onDestroy() {
        CreativeToolLog.warn("PublishService", "destroy");
        this.isRunning = false;
        // Removing the listener here pairs with addListener in onCreate, so a destroyed service
        // gets no more callbacks.
        PublishManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override // android.app.Service
    public final void onStart(Intent intent, int i) {
        super.onStart(intent, i);
        // Repeats the foreground start on this start path too.
        startForegroundNotification();
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int i, int i2) {
        super.onStartCommand(intent, i, i2);
        this.isRunning = true;
        // The intent must carry a PublishServiceConfig under "extra_publish_config"; its creation
        // id becomes currentPublishId before the cover is decoded.
        this.currentConfig = (PublishServiceConfig) intent.getParcelableExtra("extra_publish_config");
        this.currentPublishId = this.currentConfig.context.creativeInfo.creationId;
        CreativeToolLog.debug("PublishService", "onStartCommand with id: " + this.currentConfig.getPublishId());
        decodeCoverAndShow();
        return 2;
    }
}
