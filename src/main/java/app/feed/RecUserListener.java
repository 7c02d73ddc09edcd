package app.feed;

import com.ss.android.ugc.aweme.profile.model.User;

/**
 * Hears a list of recommended accounts: cards added and removed, follows, reloads and the list's
 * load state. Each event does nothing unless the listener follows it; onAdd and onFollow are the
 * names the view sends, weOnAdd and onUserClick those some listeners take them under.
 */
public interface RecUserListener {
    default void onAdd(Labelled item) {
        weOnAdd(item);
    }

    default void weOnAdd(Labelled item) {
    }

    default void onRemove(Labelled item) {
    }

    default void onFollow(User user) {
        onUserClick(user);
    }

    default void onUserClick(User user) {
    }

    /** Whether the listener took the change of the user's follow status (from position's card). */
    default boolean onFollowChanged(User user, int position, int followStatus) {
        return false;
    }

    default void onStart() {
    }

    default void onComplete() {
    }

    default void onEmpty() {
        onAdd();
    }

    /** onEmpty under the name some listeners take it. */
    default void onAdd() {
    }

    default void onError(ContactsCardItem item) {
    }

    default void onRetry() {
    }

    default void onRefreshed() {
    }

    default void onClear() {
    }
}
