package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One continuation for many tasks: captured is what the caller handed in and index picks the body
 * run once the previous task is done. An index with no body does nothing and answers null.
 */
public class ContinuationTask2 implements TaskContinuation {
    public final Object captured;
    public final int index;

    public ContinuationTask2(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public Object then(TaskExecutor task) throws Exception {
        switch (this.index) {
            case 0: {
                // The user fetch of an OthersProfileViewModel is over either way; a fetched user
                // becomes the shown one and is recorded as the last loaded uid. A failed fetch
                // leaves the shown user as it was.
                OthersProfileViewModel viewModel = (OthersProfileViewModel) this.captured;
                viewModel.getFollowState().loading = false;
                Object result = task.getResult();
                if (result instanceof com.ss.android.ugc.aweme.profile.model.UserResponse
                        && ((com.ss.android.ugc.aweme.profile.model.UserResponse) result).user != null) {
                    com.ss.android.ugc.aweme.profile.model.User user =
                            ((com.ss.android.ugc.aweme.profile.model.UserResponse) result).user;
                    viewModel.getFollowState().errorMessage = user.uid;
                    viewModel.userData.setValue(user);
                }
                return null;
            }
            case 4:
            case 6:
            case 17:
            case 19:
                // The queued block runs after the previous task, whatever its outcome.
                ((Function0) this.captured).invoke();
                return Unit.INSTANCE;
            case 13: {
                // A failed request is sent again, up to three retries.
                AsyncRequestTask request = (AsyncRequestTask) this.captured;
                if (task.isFaulted() && request.retryCount < 3) {
                    request.retryCount++;
                    request.execute3();
                }
                return Unit.INSTANCE;
            }
            default:
                return null;
        }
    }
}
