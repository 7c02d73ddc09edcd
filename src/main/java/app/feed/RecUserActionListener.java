package app.feed;

import com.ss.android.ugc.aweme.profile.model.User;

/**
 * Callback interface for recommendation user actions.
 */
public interface RecUserActionListener extends RecUserListener {
    /**
     * No method has a default body, so implementers must handle all eleven callbacks.
     */
    void onStart();

    boolean onFollowChanged(User user, int oldStatus, int newStatus);

    void onFollow(User user);

    void onComplete();

    void onError(ContactsCardItem item);

    void onEmpty();

    void onAdd(Labelled profile);

    void onRemove(Labelled profile);

    void onClear();

    void onRefreshed();

    void onRetry();
}
