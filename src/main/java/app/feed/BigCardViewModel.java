package app.feed;

import Y.ACallableS0S0110000_1;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.List;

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
     * The contact sync answered (DelayedAction 29): the page's list is what it stored, the matched
     * users (RelationAuthHelper.state.contacts) and, after the header, the read contacts it did not
     * match, to invite; a failed sync, which stored none, is a failed page. The sync then runs again
     * as force says (not forced, it does not answer again).
     */
    public final void refresh(boolean force) {
        UserFeatureSnapshot stored = RelationAuthHelper.state;
        if (stored != null && stored.contacts != null) {
            List<UserRelationItem> users = new ArrayList<>();
            for (User user : stored.contacts) {
                users.add(new UserRelationItem(user));
            }
            mutableState.update(new ApiResultWrapper<>(new ContactsPageModel(users, listener, contactsToInvite("contact", inviteStore))));
        } else {
            mutableState.update(new FailureResult<>(null, 1));
        }
        refresh(this, force, false);
    }

    /**
     * The contacts the last contact sync read (ContactModelLoader.getItemsMap) that it did not match
     * to a user (RelationAuthHelper.state.items), as invite rows of the page enterFrom; a contact
     * invited in the last day (RelationInviteStore) shows as invited. The contacts page (refresh)
     * and the invite page (DelayedAction 32) list them.
     */
    public static List<ContactInviteItem> contactsToInvite(String enterFrom, RelationInviteStore store) {
        UserFeatureSnapshot stored = RelationAuthHelper.state;
        List<ContactReadItem> matched = stored != null && stored.items != null ? stored.items : new ArrayList<>();
        String me = String.valueOf(AccountManager.getInstance().getCurrentUser());
        List<ContactInviteItem> invites = new ArrayList<>();
        for (ContactReadItem contact : ProfileRecommendHelper.getSettings().getItemsMap().values()) {
            if (!matched.contains(contact)) {
                invites.add(new ContactInviteItem(enterFrom, contact, store.isInvitedRecently(me, contact.phone), invites.size(), null));
            }
        }
        return invites;
    }

    /**
     * Runs the refresh on the background pool, not on the caller's thread.
     */
    public final void requestRefresh(boolean force) {
        ACallableS0S0110000_1 callable = new ACallableS0S0110000_1(this, force, 4);
        TaskExecutor.call(callable, ThreadPools.background(), null);
    }
}
