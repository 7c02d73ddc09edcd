/*
 * A task continuation that clears the current user's accepted-privacy-policy flag when the task is
 * null, cancelled or faulted, and otherwise leaves it alone; it returns Unit in both cases.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;

public final class ClearPrivacyPolicyContinuation<TTaskResult, TContinuationResult> implements
        TaskContinuation {
    public static final ClearPrivacyPolicyContinuation INSTANCE = new ClearPrivacyPolicyContinuation();

    @Override
    public final Object then(TaskExecutor task) {
        if (task == null || task.isCancelled() || task.isFaulted()) {
            User user = PrivacyPolicyHelper.getAccountService().getCurrentUser();
            if (user != null) {
                user.acceptPrivatePolicy = false;
            }
        }
        return Unit.INSTANCE;
    }
}
