/*
 * Pages through the friend search list. On each scroll it checks that the last row is visible,
 * that the latest result has more pages and that no load is running and search is not enabled. It
 * then appends a placeholder row and asks the view model for the next page from the stored cursor.
 * The owner's loadingFriends flag, set here before the request, keeps later scroll events from
 * starting a second load.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.RecyclerView.OnScrollListener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class LoadMoreScrollListener extends OnScrollListener {
    public FriendSearchFragment owner;

    public LoadMoreScrollListener(FriendSearchFragment friendSearchFragment) {
        this.owner = friendSearchFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Throws when no layout manager is attached, and the cast below also requires a
        // LinearLayoutManager.
        Objects.requireNonNull(layoutManager, "");
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
        int itemCount = linearLayoutManager.getItemCount();
        SearchUserResult searchUserResult = (SearchUserResult) this.owner.getViewModel().searchResult.getValue();
        // With no result yet, hasMore counts as false and nothing loads.
        boolean z = searchUserResult != null ? searchUserResult.hasMore : false;
        // Example: with 20 items, last visible position 19, hasMore true and no load running, a
        // load starts; at position 18 it does not.
        if (lastVisiblePosition == itemCount - 1 && z && !this.owner.loadingFriends && !this.owner.searchEnabled) {
            UserListAdapter userListAdapter = this.owner.friendsAdapter;
            UserItem userItem = new UserItem(null, 3, 0, 5);
            // The placeholder row is appended to the adapter's list and announced at the new last
            // index.
            userListAdapter.items.add(userItem);
            userListAdapter.notifyItemInserted(userListAdapter.items.size() - 1);
            FriendSearchFragment friendSearchFragment = this.owner;
            SearchUserResult searchUserResult2 = (SearchUserResult) friendSearchFragment.getViewModel().searchResult.getValue();
            // The result is read again; if it is null here, nothing is requested and
            // loadingFriends stays unchanged.
            if (searchUserResult2 != null) {
                friendSearchFragment.loadingFriends = true;
                ChallengeRepository viewModel = friendSearchFragment.getViewModel();
                String str = searchUserResult2.inputKeyword;
                // A null stored keyword falls back to the search box's current text.
                if (str == null) {
                    str = friendSearchFragment.searchInput.getText().toString();
                }
                viewModel.searchUsers(str, searchUserResult2.cursor, "at_user");
            }
        }
    }
}
