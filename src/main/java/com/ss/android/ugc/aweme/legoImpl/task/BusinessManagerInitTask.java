/*
 * Wires share, notice, repost, follow and block listeners onto the event bus and account service
 * as a main-thread task. run picks the share-info subscribers by region, triggers
 * ShareConfigManager and clears the repost cache. It adds a foreground listener for the
 * notice-count session and runs or posts main-thread initialisation. Finally it subscribes the
 * follow and block handlers and installs a string filter.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.BusinessMainInitRunnable;
import app.feed.DirectShareManager;
import app.feed.EventBus;
import app.feed.IndexedEventSubscriber;
import app.feed.EventBusPoster;
import app.feed.FollowEventHandler;
import app.feed.FollowerEventHandler;
import app.feed.ForegroundStateListener;
import app.feed.LegoTask;
import app.feed.MusicReplaceInitializer;
import app.feed.NoticeCountManager;
import app.feed.PanelDispatcher;
import app.feed.ProcessType;
import app.feed.RepostServiceDelegate;
import app.feed.NoticeCountManagerHolder;
import app.feed.AccountServiceDelegate;
import app.feed.DebugFlags;
import app.feed.ShareConfigManager;
import app.feed.SharePanelHelper;
import app.feed.ShareHelper;
import app.feed.StringFilterHolder;
import app.feed.TaskDependencies;
import app.feed.TaskType;
import app.feed.ThreadUtils;
import app.feed.UserBlockEventHandler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;
import kotlin.jvm.functions.Function1;

public final class BusinessManagerInitTask implements LegoTask {
    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public final TaskType type() {
        return TaskType.MAIN;
    }

    @Override
    public final void run(Context context) {
        // In the Brazil region the share panel helper is subscribed and registered only when
        // the direct share view option for the country is off. With it on, neither happens.
        if (ShareHelper.INSTANCE.isBrazilRegion()) {
            SharePanelHelper sharePanelHelper = SharePanelHelper.INSTANCE;
            if (!DebugFlags.directShareViewOptForCountry) {
                EventBus.subscribe("update_direct_share_info", new IndexedEventSubscriber(19));
                AccountServiceDelegate.instance.addLogoutListener(sharePanelHelper);
            }
        } else {
            // Outside that region two indexed subscribers, 17 and 18, are both attached to the
            // same "update_direct_share_info" event, and DirectShareManager takes the logout
            // listener instead.
            DirectShareManager directShareManager = DirectShareManager.instance;
            EventBus.subscribe("update_direct_share_info", new IndexedEventSubscriber(17));
            EventBus.subscribe("update_direct_share_info", new IndexedEventSubscriber(18));
            AccountServiceDelegate.instance.addLogoutListener(directShareManager);
        }
        // The share settings the share panels list their platforms from: ShareConfigManager's
        // first getInstance starts their fetch, which nothing else starts before a panel opens.
        ShareConfigManager.getInstance();
        // The repost cache is cleared on each run of this task.
        RepostServiceDelegate.INSTANCE.clearRepostCache();
        NoticeCountManager session = NoticeCountManagerHolder.getSession();
        // The listener is built around the same session object it is registered on, so it acts on
        // that session.
        session.getAccountService().addForegroundListener(new ForegroundStateListener(session));
        // On the main thread the two initialisers run inline. Off it, the work is posted to the
        // main looper as BusinessMainInitRunnable and runs after run returns.
        if (ThreadUtils.isOnMainThread()) {
            EventBusPoster.registerUpdateListener();
            MusicReplaceInitializer.init();
        } else {
            new Handler(Looper.getMainLooper()).post(BusinessMainInitRunnable.INSTANCE);
        }
        EventBus.subscribe("follow_profile", FollowEventHandler.INSTANCE);
        // UserBlockEventHandler serves both block events and FollowerEventHandler serves both
        // follower-removal events, so one handler instance sees each pair of names.
        EventBus.subscribe("user_block_status_changed", UserBlockEventHandler.INSTANCE);
        EventBus.subscribe("user_block", UserBlockEventHandler.INSTANCE);
        EventBus.subscribe("remove_follower", FollowerEventHandler.INSTANCE);
        EventBus.subscribe("follower_removed", FollowerEventHandler.INSTANCE);
        // Assigning the static field replaces any filter set earlier; PanelDispatcher(18) is cast
        // to Function1 to fit the field's type.
        StringFilterHolder.filter = (Function1) new PanelDispatcher(18);
    }

    @Override
    public TaskDependencies getLaunchPolicy() {
        return LegoTaskDefaults.$default$getLaunchPolicy(this);
    }

    @Override
    public int getCoreType() {
        return ProcessType.CPU;
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public String getTaskName() {
        return getSimpleTaskName();
    }

    @Override
    public String getSimpleTaskName() {
        return getClass().getSimpleName();
    }
}
