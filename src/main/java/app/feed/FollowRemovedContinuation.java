/*
 * Handles the result of a remove-follower request. On a response with status_code 0 it posts a
 * follower_removed event and runs onSuccess; otherwise it runs onFailure. The event carries the
 * uid, whether the viewed user has follow status 2, and a fixed scene of 0.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class FollowRemovedContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public OthersProfileViewModel viewModel;
    public Function0 onFailure;
    public String uid;
    public Function0 onSuccess;

    public FollowRemovedContinuation(OthersProfileViewModel profileViewModel, Function0 onFailure, String uid, Function0 onSuccess) {
        this.viewModel = profileViewModel;
        this.onFailure = onFailure;
        this.uid = uid;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object then(TaskExecutor taskExecutor) {
        // A null executor returns without running either callback.
        if (taskExecutor == null) {
            return null;
        }
        BaseResponse baseResponse = (BaseResponse) taskExecutor.getResult();
        // A missing response counts as a failure, just like a nonzero status.
        if (baseResponse == null || baseResponse.status_code != 0) {
            this.onFailure.invoke();
            return null;
        }
        User user = this.viewModel.getUser();
        // For example, follow status 2 gives follow_status 1, while any other status or a null
        // user gives 0.
        boolean following = user != null && user.getFollowStatus() == 2;
        Map<String, Object> newMap = new LinkedHashMap<>();
        String str = this.uid;
        if (str == null) {
            str = "";
        }
        newMap.put("uid", str);
        newMap.put("follow_status", following ? 1 : 0);
        newMap.put("scene", 0);
        EventBus.post(EventFactory.newEvent("follower_removed", newMap));
        this.onSuccess.invoke();
        return null;
    }
}
