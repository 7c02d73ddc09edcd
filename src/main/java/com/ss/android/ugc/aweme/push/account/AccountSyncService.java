/*
 * An Android service whose onCreate may start the local push check and then queues an
 * AccountSyncBootReporter on a shared thread pool. It lazily builds a single AccountSyncAdapter
 * shared by all instances, and onBind returns that adapter's binder.
 */
package com.ss.android.ugc.aweme.push.account;

import app.feed.AccountSyncAdapter;
import app.feed.PlayerKitAppContext;
import app.feed.AudioSessionState;
import app.feed.LocalPushCheckScheduler;
import app.feed.MainProcessUtils;
import app.feed.TaskExecutor;
import app.feed.ThreadPools;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class AccountSyncService extends Service {

    public static final Object syncLock = new Object();
    /**
     * Static, so it outlives any one service instance; it is created only once, under syncLock.
     */
    public static AccountSyncAdapter syncAdapter = null;


    @Override
    public IBinder onBind(Intent intent) {
        // Android calls onCreate before onBind, so syncAdapter has been set by the time this runs.
        IBinder binder = syncAdapter.getSyncAdapterBinder();
        return binder;
    }

    @Override
    public void onCreate() {
        // Starts the check only if the push status passes, isActive() is true and
        // AudioSessionState.started is false.
        if (AudioSessionState.checkPushStatus(PlayerKitAppContext.application) && AudioSessionState.isActive() && !AudioSessionState.started) {
            LocalPushCheckScheduler.startCheck();
        }
        TaskExecutor.submit(new AccountSyncBootReporter(this), ThreadPools.getExecutor(), null);
        synchronized (syncLock) {
            // Checking for null inside the lock means repeated or concurrent onCreate calls build
            // just one adapter, made from the application context.
            if (syncAdapter == null) {
                Context context = getApplicationContext();
                syncAdapter = new AccountSyncAdapter(context);
            }
        }
    }
}
