package app.lambda;

import app.feed.AuthExtras;
import app.feed.AuthRequest;
import app.feed.ContactPlatform;
import app.feed.DelayedAction;
import app.feed.FindFriendsViewModel;
import app.feed.ForwardingProvider;
import app.feed.LoadingPage;
import app.feed.PopupCallbacks;
import app.feed.RecommendTracker;
import app.feed.RecommendUsersViewModel;
import app.feed.UserListState;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import java.util.concurrent.Callable;

/**
 * The refresh of a friends list view model, run on a background executor, chosen by index:
 * - 5: FindFriendsViewModel; its friends are fetched again (a forced refresh skips the cache). The
 *   loading page is not posted from here, off the main thread.
 * - 6: RecommendUsersViewModel; its contacts are fetched again the way loadNextPage fetches them,
 *   except that a forced refresh skips the cache and shows a LoadingPage meanwhile; one not forced
 *   (the sync's answer, DelayedAction 32) leaves the list the answer set.
 */
public final class RefreshCallable implements Callable<Object> {
    public final Object owner;
    public final boolean force;
    public final int index;

    public RefreshCallable(Object owner, boolean force, int index) {
        this.owner = owner;
        this.force = force;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 5:
                FindFriendsViewModel.fetch((FindFriendsViewModel) owner, force, false);
                break;
            case 6:
                refreshRecommendUsers((RecommendUsersViewModel) owner, force);
                break;
            default:
                break;
        }
        return null;
    }

    /** As FindFriendsViewModel.fetch, the third provider flag is the inverse of force. */
    private static void refreshRecommendUsers(RecommendUsersViewModel viewModel, boolean force) {
        String uid = AccountManager.getInstance().getUid();
        if (uid == null) {
            return;
        }
        AuthRequest request = new AuthRequest(ContactPlatform.INSTANCE, uid, AuthExtras.INSTANCE);
        ForwardingProvider provider = new ForwardingProvider(request, true, !force);
        RecommendTracker.logger.submit(provider, PopupCallbacks.wrap(new DelayedAction(viewModel, 32)));
        if (force) {
            viewModel.userListLiveData.setValueSafely(new UserListState(new LoadingPage(), null, 2));
        }
    }
}
