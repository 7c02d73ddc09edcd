package lambdas;

import android.os.Message;

import app.feed.AwemeIdTask;
import app.feed.CountMap;
import app.feed.FeedApiProvider;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Digg requests run on the io pool, chosen by index. 50 sends the digg task's params and posts
 * message 0 to the task's handler with the aweme id and the digg type it set, or with the
 * exception when the request fails.
 */
public final class AwemeIdCallable implements Callable<Object> {
    public final Object owner;
    public final Object params;
    public final int index;

    public AwemeIdCallable(Object owner, Object params, int index) {
        this.owner = owner;
        this.params = params;
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object call() {
        switch (index) {
            case 50: {
                AwemeIdTask task = (AwemeIdTask) owner;
                Object result;
                try {
                    TaskExecutor<BaseResponse> request = FeedApiProvider.getFeedApi().diggItem((Map<String, String>) params);
                    request.waitForCompletion();
                    result = request.isFaulted() ? request.getError() : new CountMap<>(task.awemeId, task.type);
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
