/*
 * Handles profile messages on the given looper. Code 1 submits UserSyncTask and code 16 submits
 * FlushStateTask to the shared thread pool. Other codes do nothing beyond the base handling.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ProfileMessageHandler extends Handler {
    public ProfileMessageHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        int i = message.what;
        if (i == 1) {
            TaskExecutor.execute(UserSyncTask.INSTANCE, ThreadPools.getExecutor(), null);
            return;
        }
        if (i == 16) {
            TaskExecutor.execute(FlushStateTask.INSTANCE, ThreadPools.getExecutor(), null);
        }
    }
}
