package app.lambda;

import app.feed.InnerPushAction;
import app.feed.NearbyHolder;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.profile.model.CommitUserResponse;

/**
 * Runnables over two captured objects, chosen by index. 0 and 1 hand the finished commit-user
 * request (first) of an InnerPushAction (second) to the NearbyHolder it targets: 0 when the answer
 * holds no nickname, 1 when it holds one.
 */
public final class ObjectPairRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int index;

    public ObjectPairRunnable(Object first, Object second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 0: {
                CommitUserResponse response = (CommitUserResponse) ((TaskExecutor<?>) first).getResult();
                ((NearbyHolder) ((InnerPushAction) second).target).onNicknameEmpty(response);
                return;
            }
            case 1: {
                CommitUserResponse response = (CommitUserResponse) ((TaskExecutor<?>) first).getResult();
                ((NearbyHolder) ((InnerPushAction) second).target).onNicknameFound(response);
                return;
            }
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
