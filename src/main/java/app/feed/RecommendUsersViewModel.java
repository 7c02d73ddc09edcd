/*
 * View model for the second find-friends page, built from contacts. result merges two sources, a
 * request-state holder and a user-list holder, through ProfileObserver wrappers that both hand
 * changes to one PopupEventTask, and it starts as a loading page. loadNextPage submits a contacts
 * auth request and marks the list as loading.
 */
package app.feed;

import Y.ProfileObserver;
import app.lambda.RefreshCallable;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

public final class RecommendUsersViewModel extends ViewModelBase {

    public final MainThreadValue<RequestStateItem> stateHolder;
    public final AnyThreadEventLiveData<UserListState> userListLiveData;
    public final LiveData<LoadablePage<InviteFriendsModel>> result;

    public final RelationInviteStore logger;
    public String pageName;

    public RecommendUsersViewModel() {
        MainThreadValue<RequestStateItem> stateLiveData = new MainThreadValue<>(null);
        stateHolder = stateLiveData;

        // Mask 3 turns the initial list into a LoadingPage with the default onDismiss, as
        // UserListState defines.
        AnyThreadEventLiveData<UserListState> listLiveData = new AnyThreadEventLiveData<>(new UserListState(null, null, 3));
        userListLiveData = listLiveData;

        LoadingPage initialState = new LoadingPage();
        AnyThreadEventLiveData<LoadablePage<InviteFriendsModel>> merged = new AnyThreadEventLiveData<>(initialState);

        PopupEventTask onEvent = new PopupEventTask(merged, this, 28);
        // Both sources share one onEvent task and differ only in the index passed to
        // ProfileObserver.
        merged.addSource(stateLiveData, new ProfileObserver(onEvent, 71));
        merged.addSource(listLiveData, new ProfileObserver(onEvent, 72));

        result = merged;
        logger = new RelationInviteStore();
        pageName = "find_friends_second_page";
    }

    public final void refresh(boolean force) {
        // Runs on the ThreadPools executor with index 6; FindFriendsViewModel uses the same
        // callable with 5.
        TaskExecutor.execute(new RefreshCallable(this, force, 6), ThreadPools.getExecutor(), null);
    }

    public final void loadNextPage() {
        String uid = AccountManager.getInstance().getUid();
        // Without a logged-in uid, no request is made and no loading state is set.
        if (uid == null) {
            return;
        }
        AuthRequest req = new AuthRequest(ContactPlatform.INSTANCE, uid, AuthExtras.INSTANCE);
        ForwardingProvider p = new ForwardingProvider(req, true, false);
        PopupCallback cb = PopupCallbacks.wrap(new DelayedAction(this, 32));
        RecommendTracker.logger.submit(p, cb);
        AnyThreadEventLiveData<UserListState> holder = this.userListLiveData;
        // Mask 2 keeps the new LoadingPage and fills onDismiss from IndexedLazyValueTable.get(53).
        holder.setValueSafely(new UserListState(new LoadingPage(), null, 2));
    }
}
