package app.feed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The users of a friend list, page by page. A refresh replaces the list, a further page is
 * appended to it.
 */
public final class FriendListViewModel extends ViewModel {
    public final MutableLiveData<List<User>> users = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadEnded = new MutableLiveData<>();
    public String source;

    /** The users of one response; a null response or user list gives an empty page. */
    public final List<User> buildPage(UserListResponse response, boolean refresh, String source) {
        this.source = source;
        if (response == null || response.userList == null) {
            return Collections.emptyList();
        }
        return new ArrayList<>(response.userList);
    }

    public final void applyPage(List<User> page, boolean refresh) {
        List<User> current = this.users.getValue();
        List<User> next = new ArrayList<>();
        if (!refresh && current != null) {
            next.addAll(current);
        }
        next.addAll(page);
        this.users.setValue(next);
    }

    public final void setLoadEnded(boolean ended) {
        this.loadEnded.setValue(ended);
    }
}
