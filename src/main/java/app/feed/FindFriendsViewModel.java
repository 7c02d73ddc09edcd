/*
 * View model for the Facebook find-friends page. fetch requests an auth for the logged-in uid
 * through FacebookPlatform and routes the answer to a DelayedAction bound to this model. refresh
 * publishes a page built from the stored users, or a failure page, and then starts a background
 * refresh task. Pages go out through resultLiveData, which is exposed as the read-only result.
 */
package app.feed;

import app.lambda.RefreshCallable;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import androidx.lifecycle.MutableLiveData;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.List;

public final class FindFriendsViewModel extends ViewModelBase {

    public final MutableLiveData<LoadablePage<FacebookFriendsModel>> resultLiveData;
    public final LiveData<LoadablePage<FacebookFriendsModel>> result;
    public final MutableLiveData<Integer> countLiveData;
    public final LiveData<Integer> count;
    public final ContactItemCallbackImpl loader;

    public FindFriendsViewModel() {
        MutableLiveData<LoadablePage<FacebookFriendsModel>> liveData = new MutableLiveData<>();
        resultLiveData = liveData;
        // result and count are the same objects as their mutable fields, typed as LiveData so
        // observers see no setters.
        result = liveData;
        MutableLiveData<Integer> countData = new MutableLiveData<>();
        countLiveData = countData;
        count = countData;
        loader = new ContactItemCallbackImpl();
    }

    /**
     * A refresh not forced is the Facebook sync's answer (DelayedAction 31): the page lists the
     * friends it stored (RelationAuthHelper.state.fbUsers); a refused sync, which stored none, is a
     * failed page.
     */
    public final void refresh(boolean force) {
        // A forced refresh posts nothing here and only starts the background task.
        if (!force) {
            UserFeatureSnapshot stored = RelationAuthHelper.state;
            if (stored != null && stored.fbUsers != null) {
                List<UserRelationItem> users = new ArrayList<>();
                for (User user : stored.fbUsers) {
                    users.add(new UserRelationItem(user));
                }
                resultLiveData.postValue(new ApiResultWrapper<>(new FacebookFriendsModel(users, null)));
            } else {
                // A missing snapshot and a missing user list both give a FailureResult with code
                // 1.
                resultLiveData.postValue(new FailureResult<>(null, 1));
            }
        }
        TaskExecutor.execute(new RefreshCallable(this, force, 5), ThreadPools.getExecutor(), null);
    }


    public static void fetch(FindFriendsViewModel viewModel, boolean force, boolean showLoading) {
        String uid = AccountManager.getInstance().getUid();
        // Without a logged-in uid, nothing is submitted and no loading page is shown.
        if (uid == null) return;

        AuthRequest request = new AuthRequest(FacebookPlatform.INSTANCE, uid, AuthExtras.INSTANCE);
        // The third flag is the inverse of force, so a forced fetch passes false.
        ForwardingProvider logger = new ForwardingProvider(request, true, !force);
        PopupCallback callback = PopupCallbacks.wrap(new DelayedAction(viewModel, 31));
        RecommendTracker.logger.submit(logger, callback);

        if (showLoading) {
            // setValue, unlike the postValue used in refresh, must run on the main thread, so a
            // fetch with showLoading needs a main-thread caller.
            viewModel.resultLiveData.setValue(new LoadingPage());
        }
    }
}
