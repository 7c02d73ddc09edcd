package app.feed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The friend search box's watcher. An empty box (the clear button sets it so) hides the clear
 * button, turns paging off (searchEnabled, as LoadMoreScrollListener reads it) and resets the
 * search; any other text shows the clear button, turns paging on and searches users for it from
 * the first page, from the same "at_user" source the next pages use.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final FriendSearchFragment owner;

    public SearchTextWatcher(FriendSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String keyword = s != null ? s.toString() : "";
        if (keyword.trim().isEmpty()) {
            owner.clearButton.setVisibility(View.GONE);
            owner.searchEnabled = true;
            owner.resetSearch();
            return;
        }
        owner.clearButton.setVisibility(View.VISIBLE);
        owner.searchEnabled = false;
        owner.loadingFriends = true;
        owner.getViewModel().searchUsers(keyword, 0L, "at_user");
    }
}
