/*
 * Forwards recommended-user list events to a RecommendViewModel, except onStart, which calls a
 * static RecommendViewModel method with the fragment's user. Most events pass through under the
 * same name. onFollowChanged, onEmpty and onRefreshed go to the view model's recommend-specific
 * follow-change, empty-mark and initialized-mark methods, and onFollowChanged returns the
 * follow-change result unchanged.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.model.User;

public final class DelegatingProfileListener implements RecUserListener {
    public OthersProfileFragment presenter;
    public RecommendViewModel delegate;
    public final RecommendViewModel listener;

    public DelegatingProfileListener(OthersProfileFragment presenter, RecommendViewModel delegate) {
        this.presenter = presenter;
        this.delegate = delegate;
        // listener is a final alias taken at construction and used by every forwarding call, so
        // reassigning delegate later does not redirect them.
        this.listener = this.delegate;
    }

    @Override
    public final void onStart() {
        RecommendViewModel.showSuggestedProfile(this.presenter.user);
    }

    @Override
    public final void onAdd(Labelled event) {
        this.listener.onAdd(event);
    }

    @Override
    public final void onError(ContactsCardItem event) {
        this.listener.onError(event);
    }

    @Override
    public final void onFollow(User event) {
        this.listener.onFollow(event);
    }

    @Override
    public final boolean onFollowChanged(User user, int i, int j) {
        return this.listener.onFollowChangeForRecommend(user, i, j);
    }

    @Override
    public final void onEmpty() {
        this.listener.markLoadEmptyForRecommend();
    }

    @Override
    public final void onRemove(Labelled event) {
        this.listener.onRemove(event);
    }

    @Override
    public final void onComplete() {
        this.listener.onComplete();
    }

    @Override
    public final void onRetry() {
        this.listener.onRetry();
    }

    @Override
    public final void onClear() {
        this.listener.onClear();
    }

    @Override
    public final void onRefreshed() {
        this.listener.markInitialized();
    }
}
