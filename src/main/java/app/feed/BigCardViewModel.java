package app.feed;

import Y.ACallableS0S0110000_1;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

public final class BigCardViewModel extends ViewModelBase {

    public final SettableLiveData<LoadablePage<ContactsPageModel>> mutableState;
    public final LiveData<LoadablePage<ContactsPageModel>> mState;
    public final SettableLiveData<Integer> mutableCount;
    public final LiveData<Integer> mCount;
    public final RelationInviteStore inviteStore;
    public final ContactItemCallbackNone listener;

    public BigCardViewModel() {
        super();
        this.mutableState = new SettableLiveData<>();
        this.mState = this.mutableState;
        this.mutableCount = new SettableLiveData<>();
        this.mCount = this.mutableCount;
        this.inviteStore = new RelationInviteStore();
        this.listener = new ContactItemCallbackNone();
    }

    /**
     * Skipped entirely when no account uid is available. A forced refresh passes false as the
     * provider's last flag.
     */
    public static void refresh(BigCardViewModel viewModel, boolean force, boolean notify) {
        ContactPlatform platform = ContactPlatform.INSTANCE;
        String uid = AccountManager.getInstance().getUid();
        if (uid != null) {
            RecommendConfig config = RecommendConfig.INSTANCE;
            AuthRequest request = new AuthRequest(platform, uid, config);
            ForwardingProvider provider = new ForwardingProvider(request, true, !force);
            PopupCallback callback = PopupCallbacks.wrap(new DelayedAction(viewModel, 29));
            RecommendTracker.logger.submit(provider, callback);
            // The refresh event is posted to the state only on request.
            if (notify) {
                ContactRefreshEvent event = new ContactRefreshEvent();
                SettableLiveData<LoadablePage<ContactsPageModel>> state = viewModel.mutableState;
                state.update(event);
            }
        }
    }

    /**
     * Runs the refresh on the background pool, not on the caller's thread.
     */
    public final void requestRefresh(boolean force) {
        ACallableS0S0110000_1 callable = new ACallableS0S0110000_1(this, force, 4);
        TaskExecutor.call(callable, ThreadPools.background(), null);
    }
}
