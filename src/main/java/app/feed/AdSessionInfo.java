/*
 * Provides values for ad logs: the boot instant in wall-clock milliseconds and the current account
 * uid.
 */
package app.feed;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

public final class AdSessionInfo {
    public static final String getBootTimeMillis() {
        // Wall clock minus time since boot, for example 1,000,000 − 400,000 = 600,000. The result
        // moves if the wall clock is changed.
        return String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime());
    }

    public static final String getUserId() {
        String uid = AccountManager.getInstance().getUid();
        String str = "0";
        // A null uid is returned as "0".
        if (uid == null) {
            uid = str;
        }
        return uid;
    }
}
