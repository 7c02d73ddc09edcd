package app.lambdas;

import com.ss.android.ugc.aweme.friends.service.FollowServiceImpl;
import com.ss.android.ugc.aweme.friends.service.IFollowService;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import kotlin.jvm.functions.Function0;

/**
 * Main-thread work of the follow retry manager, chosen by index. 311 runs the captured retry
 * function. 312 hands the captured follow status to the follow service's status listeners.
 */
public final class RunnableTask implements Runnable {
    public final Object target;
    public final int index;

    public RunnableTask(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 311:
                ((Function0<?>) target).invoke();
                break;
            case 312: {
                IFollowService service = FollowServiceImpl.getInstance();
                if (service instanceof FollowServiceImpl) {
                    ((FollowServiceImpl) service).dispatchStatus((FollowStatus) target);
                }
                break;
            }
            default:
                break;
        }
    }
}
