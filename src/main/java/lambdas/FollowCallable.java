package lambdas;

import android.os.Message;

import app.feed.FollowApiFactory;
import app.feed.FollowTask;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import java.util.concurrent.Callable;

/**
 * Follow requests run on the io pool, chosen by index. 13 sends the follow task's params (user
 * userId, sec id secUserId) and posts message 0 to the task's handler with the follow status, or
 * with the exception when the request fails.
 */
public final class FollowCallable implements Callable<Object> {
    public final Object owner;
    public final String userId;
    public final String secUserId;
    public final int index;

    public FollowCallable(Object owner, String userId, String secUserId, int index) {
        this.owner = owner;
        this.userId = userId;
        this.secUserId = secUserId;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 13: {
                FollowTask task = (FollowTask) owner;
                Object result;
                try {
                    TaskExecutor<FollowStatus> request = FollowApiFactory.createFollowApi().follow(task.params);
                    request.waitForCompletion();
                    result = request.isFaulted() ? request.getError() : request.getResult();
                } catch (Exception e) {
                    result = e;
                }
                Message message = task.handler.obtainMessage(0);
                message.obj = result;
                task.handler.sendMessage(message);
                return null;
            }
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
