/*
 * Runs on the given looper. For message code 1 whose obj names a repo known to the manager, it
 * submits a task for that repo to the executor. Other codes, and names of repos that were never
 * opened, are ignored.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class FlushHandler extends Handler {
    public KevaCacheManager manager;

    public FlushHandler(KevaCacheManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what != 1) {
            return;
        }

        String obj = msg.obj.toString();
        if(this.manager.repos.containsKey(obj)) {
            KevaRepo repo = this.manager.repos.get(obj);
            if(repo != null) {
                TaskExecutor.execute(new ACallableS4S0100000_1(repo, 192), ExecutorProvider.get(), null);
            }
        }
    }
}
