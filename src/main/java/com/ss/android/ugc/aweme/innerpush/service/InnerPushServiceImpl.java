/*
 * Implements the in-app push service, which decides whether an incoming message is shown,
 * schedules it through PushScheduler and reacts to app start, stop and foreground or background
 * changes. Most methods check the static PushEnabledFlag.enabled and do nothing when it is false;
 * start, getLastPushTime and cancelPush skip that check. Shared state lives mainly in static
 * holders (PushTimer, PushEnabledFlag, ServiceRegistry), plus the volatile isStarted flag that
 * onForeground sets and onBackground clears. Pushes shown outside the app are appended to an id
 * list stored in LocalPrefs.
 */
package com.ss.android.ugc.aweme.innerpush.service;

import app.feed.ActivityTracker;
import app.feed.BoundedQueue;
import app.feed.ConfigCenter;
import app.feed.ConstantArrayLookup;
import app.feed.PushDelayedTask;
import app.feed.ImLifecycle;
import app.feed.InnerPushServiceProxy;
import app.feed.InnerPushSettingsSync;
import app.feed.LocalPrefs;
import app.feed.InnerPushMessage;
import app.feed.PushDecider;
import app.feed.PushDecision;
import app.feed.PushDisplayRecord;
import app.feed.PushDisplayState;
import app.feed.PushEnabledFlag;
import app.feed.PushFilter;
import app.feed.PushPlatform;
import app.feed.PushScheduler;
import app.feed.PushStatusReporter;
import app.feed.PushSwitchOffObserver;
import app.feed.PushSwitchOnObserver;
import app.feed.PushTimer;
import app.feed.PushTypeResolver;
import app.feed.PushUtilKt;
import app.feed.ServiceRegistry;
import app.feed.TimeOffset;
import app.feed.UpdateCheckTask;

import android.text.TextUtils;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.friends.service.IInnerPushService;

import java.util.ArrayList;
import java.util.List;

public final class InnerPushServiceImpl implements IInnerPushService {
    public final InnerPushSettingsSync settingsListener = new InnerPushSettingsSync(this);
    public volatile boolean isStarted;

    public InnerPushServiceImpl() {
        // Each instance registers its own listener with SettingsManager when it is constructed.
        SettingsManager.get().addListener(this.settingsListener);
    }

    /**
     * Looks in ServiceRegistry first and uses the cached innerPushService next. Only if both are
     * missing does it create an instance, re-checking under a lock on IInnerPushService.class so
     * that racing threads build only one.
     */
    public static IInnerPushService getInstance() {
        Object service = ServiceRegistry.getService(IInnerPushService.class, false);
        if (service != null) {
            return (IInnerPushService) service;
        } else if (ServiceRegistry.innerPushService != null) {
            return (InnerPushServiceImpl) ServiceRegistry.innerPushService;
        } else {
            synchronized (IInnerPushService.class) {
                if (ServiceRegistry.innerPushService == null) {
                    ServiceRegistry.innerPushService = new InnerPushServiceImpl();
                }
            }
            return (InnerPushServiceImpl) ServiceRegistry.innerPushService;
        }
    }

    @Override
    public final void setPushDelay(long delay) {
        if (PushEnabledFlag.enabled) {
            PushScheduler.instance.setDelay(delay);
        }
    }

    @Override
    public final boolean isPushEnabled() {
        return PushEnabledFlag.enabled;
    }

    @Override
    public final long getLastPushTime() {
        // Returns PushTimer.remainingCooldown(), the same value that shouldHandlePush passes to
        // PushScheduler as the delay.
        return PushTimer.remainingCooldown();
    }

    @Override
    public final boolean shouldHandlePush(InnerPushMessage messageController) {
        // Handled only while the app is in the foreground (ActivityTracker.background false), pushes are
        // enabled and the message is present. Anything else returns false.
        if (!ActivityTracker.background && PushEnabledFlag.enabled && messageController != null) {
            // Unsupported types fall through and return false.
            boolean supported = PushFilter.isSupported(messageController.type);
            if (supported) {
                PushTypeResolver.fromType(messageController.type).name();
                // Marks the message as coming from FROM_EXTERNAL before PushDecider sees it.
                messageController.updateFrom(PushPlatform.FROM_EXTERNAL);
                PushDecision decision = PushDecider.decide(messageController);
                // PASS schedules the message after the remaining cooldown. BY_DUPLICATION returns
                // true without scheduling, so the caller treats a duplicate as handled. Any other
                // decision returns false.
                if (decision == PushDecision.PASS) {
                    PushScheduler.schedule(messageController, PushTimer.remainingCooldown());
                    return true;
                } else if (decision == PushDecision.BY_DUPLICATION) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void start() {
        // The pending flag makes the observers register only once, even when start is called
        // repeatedly.
        if (!PushTimer.pending) {
            PushTimer.pending = true;
            ActivityTracker.foregroundObservers.register(PushSwitchOffObserver.INSTANCE);
            ActivityTracker.applicationObservers.register(PushSwitchOnObserver.INSTANCE);
        }
        if (PushTimer.enabled) {
            // Records the current time shifted by TimeOffset.timestamp as the last shown time.
            PushTimer.lastShownTime = System.currentTimeMillis() + TimeOffset.timestamp;
            if (ConfigCenter.instance.isCompleted()) {
                InnerPushServiceProxy.instance.onForeground();
                ImLifecycle.dispatchStage(1);
            }
            // Cleared even when ConfigCenter is not completed, so that start skips the foreground
            // notification, and later starts skip this block until something sets enabled again.
            PushTimer.enabled = false;
        }
    }

    @Override
    public final void stop() {
        if (PushEnabledFlag.enabled) {
            UpdateCheckTask.INSTANCE.schedule();
        }
    }

    @Override
    public final void onForeground() {
        if (PushEnabledFlag.enabled) {
            this.isStarted = true;
        }
    }

    @Override
    public final void onBackground() {
        if (PushEnabledFlag.enabled) {
            this.isStarted = false;
            // Drops queued handler messages with what 0 before submitting the background task.
            PushDelayedTask.handler.removeMessages(0);
            PushUtilKt.submitTask(ConstantArrayLookup.get(570));
        }
    }

    @Override
    public final void handlePush(InnerPushMessage messageController) {
        if (PushEnabledFlag.enabled) {
            String id = String.valueOf(messageController.id);
            int maxCount = PushDisplayRecord.getMaxCount();
            // Keeps a bounded list of the IDs of pushes shown outside the app
            String string = LocalPrefs.getPrefs().getString("record_for_external_displayed_id_list", "");
            // A missing or empty pref gives a fresh list; otherwise parseList reads the stored
            // text as Object[].
            List ids = !TextUtils.isEmpty(string) ? LocalPrefs.parseList(string, Object[].class) : new ArrayList<>();
            // Wraps the stored ids with PushDisplayRecord.getMaxCount() as the limit, and the
            // queue's items are written back in place of the old list.
            BoundedQueue boundedQueue = new BoundedQueue<>(ids, maxCount);
            boundedQueue.add(id);
            LocalPrefs.put("record_for_external_displayed_id_list", boundedQueue.items);
            PushStatusReporter.report(messageController, PushDisplayState.DISPLAY_EXTERNAL_APP);
        }
    }

    @Override
    public final void cancelPush(InnerPushMessage messageController) {
        // Passes a delay of 0 to PushScheduler.schedule, the same call that shouldHandlePush makes
        // with the remaining cooldown; unlike most methods, this one does not check
        // PushEnabledFlag.
        PushScheduler.schedule(messageController, 0L);
    }
}
