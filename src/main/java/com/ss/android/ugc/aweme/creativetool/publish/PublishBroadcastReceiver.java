/*
 * Activity, despite its name, that a publish notification opens and that finishes within its own
 * onCreate. With "is_succeed" true or absent, it cancels every tracked notification in the SUCCEED
 * state and drops each one from PublishNotificationManager's shared map. With false, it reads the
 * parcelled PublishServiceConfig and starts a retry, logging a publish_retry event first.
 * attachBaseContext and onConfigurationChanged both set up locale and split installs around the
 * activity.
 */
package com.ss.android.ugc.aweme.creativetool.publish;

import app.feed.AppEnvironmentHolder;
import app.feed.BaseActivity;
import app.feed.CreativePublishRecover;
import app.feed.CreativeToolLog;
import app.feed.DebugModeChecker;
import app.feed.EventAnalytics;
import app.feed.EventParams;
import app.feed.NamedStartupFeatureFlags;
import app.feed.ClipFeatureFlags;
import app.feed.FragmentRiggerKt;
import app.feed.InAppUpdateManager;
import app.feed.LocaleManager;
import app.feed.NotificationSender;
import app.feed.PublishManager;
import app.feed.PublishNotificationInfo;
import app.feed.PublishNotificationManager;
import app.feed.PublishNotificationState;
import app.feed.PublishSessionManager;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.creativetool.integration.config.PublishServiceConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PublishBroadcastReceiver extends BaseActivity {
    /**
     * Records a retry event for the config's publish id with fixed notification-retry labels;
     * onCreate calls it just before each of its two retry paths.
     */
    public static void logPublishRetry(PublishServiceConfig config) {
        EventParams params = new EventParams();
        params.put("action_type", "publish");
        params.put("creation_id", config.getPublishId());
        params.put("enter_from", "notification");
        params.put("enter_method", "click_retry");
        EventAnalytics.sendEvent("publish_retry", params.values);
    }

    @Override
    public void attachBaseContext(Context context) {
        // A deep-link activity keeps the plain context and skips locale and split setup. If the
        // check itself throws, the error is dropped and the wrapped path below runs.
        try {
            if (HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
                super.attachBaseContext(context);
                return;
            }
        } catch (Throwable th) {
        }
        Context wrapped = LocaleManager.wrapContext(context);
        // The flag picks installActivity, whose failures are ignored, over install, whose failures
        // reach the caller.
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(wrapped);
            } catch (Throwable th2) {
            }
        } else {
            SplitCompat.install(wrapped);
        }
        super.attachBaseContext(wrapped);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Results for request code 19 go to InAppUpdateManager with the result code before the
        // usual handling.
        if (i == 19) {
            InAppUpdateManager.onDialogResult(i2);
        }
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(this);
            } catch (Throwable th) {
            }
        } else {
            SplitCompat.install(this);
        }
        super.onConfigurationChanged(newConfig);
        // The locale is applied again after super has handled the new configuration.
        LocaleManager.updateLocale(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // In debug mode, saved fragments are cleared from the bundle before super.onCreate reads
        // it.
        if (DebugModeChecker.isDebugMode()) {
            FragmentRiggerKt.clearSavedFragments(bundle);
        }
        super.onCreate(bundle);
        // A missing extra counts as success, so an intent without it takes the cancel path.
        boolean booleanExtra = getIntent().getBooleanExtra("is_succeed", true);
        CreativeToolLog.debug("PublishBroadcastReceiver", "onCreate, isSucceed: " + booleanExtra);
        if (booleanExtra) {
            // Cancel every notification of a publish that has succeeded.
            Map<String, PublishNotificationInfo> map = PublishNotificationManager.notifications;
            // Matches are collected into a separate map first, so the shared map is not changed
            // while its entries are being iterated.
            LinkedHashMap<String, PublishNotificationInfo> linkedHashMap = new LinkedHashMap<>();
            for (Map.Entry<String, PublishNotificationInfo> entry : map.entrySet()) {
                if (entry.getValue().state == PublishNotificationState.SUCCEED) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            CreativeToolLog.debug("PublishNotificationManger", "cancelSucceedNotifications, total size: " + PublishNotificationManager.notifications.size() + ", succeed size: " + linkedHashMap.size());
            // The sender is created only when there is at least one notification to cancel.
            if (true ^ linkedHashMap.isEmpty()) {
                NotificationSender notificationSender = new NotificationSender(AppEnvironmentHolder.application);
                for (Map.Entry<String, PublishNotificationInfo> entry : linkedHashMap.entrySet()) {
                    PublishNotificationManager.notifications.remove(entry.getKey());
                    notificationSender.cancel(entry.getValue().notification);
                }
            }
        } else {
            PublishServiceConfig publishServiceConfig = (PublishServiceConfig) getIntent().getParcelableExtra("recover_publish_data");
            CreativeToolLog.debug("PublishBroadcastReceiver", "handleFailure, receive the config of: " + (publishServiceConfig != null ? publishServiceConfig.getPublishId() : null));
            // A null config leaves nothing to retry; the activity still finishes below.
            if (publishServiceConfig != null) {
                // With the flag on, the retry always goes through CreativePublishRecover by
                // publish id. With it off, PublishManager restarts the publish only when none is
                // active; otherwise the tap does nothing.
                if (ClipFeatureFlags.isFlagEnabled()) {
                    logPublishRetry(publishServiceConfig);
                    CreativePublishRecover.retryPublish(publishServiceConfig.getPublishId());
                } else if (!PublishSessionManager.hasActivePublish()) {
                    logPublishRetry(publishServiceConfig);
                    PublishManager.getInstance().startPublish(publishServiceConfig);
                }
            }
        }
        // finish runs on every path, so the activity never outlives this onCreate.
        finish();
        LocaleManager.updateLocale(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // When EnterTransitionCrashOptimizer has a context set, a pre-draw pass is dispatched by
        // hand, and any error from it is ignored.
        if (EnterTransitionCrashOptimizer.sContext != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable th) {
            }
        }
    }
}
