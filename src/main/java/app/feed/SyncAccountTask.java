/*
 * Registers an account for this app, named by its label and typed by its package name. On first
 * registration it turns on automatic and periodic syncing for that account against a fixed
 * provider authority.
 */
package app.feed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

public final class SyncAccountTask extends BaseTask {
    public Context context;

    public SyncAccountTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        super.run();
        Context context = this.context;
        if (context != null) {
            // Any throwable from the lookups or the registration is swallowed silently.
            try {
                String packageName = context.getPackageName();
                String string = context.getString(context.getApplicationInfo().labelRes);
                if (!TextUtils.isEmpty(string) && !TextUtils.isEmpty(packageName)) {
                    Account account = new Account(string, packageName);
                    // addAccountExplicitly returns false when the account already exists or cannot
                    // be added, so sync setup runs only on a new add.
                    if (AccountManager.get(context).addAccountExplicitly(account, null, null)) {
                        ContentResolver.setIsSyncable(account, "com.ss.android.account.AccountProvider1340", 1);
                        ContentResolver.setSyncAutomatically(account, "com.ss.android.account.AccountProvider1340", true);
                        // The period is in seconds: 20 * 60 = 1200, one sync every 20 minutes.
                        ContentResolver.addPeriodicSync(account, "com.ss.android.account.AccountProvider1340", new Bundle(), 20 * 60);
                    }
                }
            } catch (Throwable unused) {
            }
        }
    }
}
