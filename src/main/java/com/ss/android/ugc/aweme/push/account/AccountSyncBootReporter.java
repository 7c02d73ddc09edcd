/*
 * A background Callable that measures how long it has been since the previous account-sync service
 * start. It stores the current time in a Keva repo and logs the gap in seconds as an
 * ultra_lite_account_sync_boot event.
 */
package com.ss.android.ugc.aweme.push.account;

import app.feed.AsyncMonitor;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class AccountSyncBootReporter implements Callable {
    public final AccountSyncService service;

    public AccountSyncBootReporter(AccountSyncService service) {
        this.service = service;
    }

    @Override
    public final Object call() {
        Keva keva = KevaImpl.getRepo("account_sync_boot", 0);
        long lastTs = keva.getLong("account_sync_boot", 0);
        long currentTime = System.currentTimeMillis();
        // With no stored time (0), the duration is 0.0; otherwise milliseconds become seconds, so
        // a 90000 ms gap gives 90.0.
        double gap = lastTs == 0 ? 0.0 : (double) (currentTime - lastTs) * 1.0 / 1000.0;
        // The new time is saved before the event is built, so the baseline moves forward even if
        // the put below fails.
        keva.storeLong("account_sync_boot", currentTime);
        JSONObject jo = new JSONObject();
        try {
            jo.put("duration", gap);
        } catch (Exception ignored) {
            return null;
        }
        AsyncMonitor.logEvent("ultra_lite_account_sync_boot", jo, null);
        return null;
    }
}
