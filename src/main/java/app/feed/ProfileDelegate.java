/*
 * Recommended-user listener for a profile fragment. It resolves the fragment's RecommendViewModel
 * once, at construction, and forwards most events to it unchanged. onStart shows the suggested
 * profile for the user currently held by the fragment's view model. onRefreshed maps to
 * markInitialized.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.model.User;

public final class ProfileDelegate implements RecUserActionListener {
    @Override
    public final void onStart() {
        ((BaseProfileFragment) host.l0).getProfileViewModel();
        User user = ((BaseProfileFragment) host.l0).getViewModel().user;
        // Reads the user at call time, so it reflects whatever the view model holds when the list
        // starts.
        RecommendViewModel.showSuggestedProfile(user);
    }

    @Override
    public final void onAdd(Labelled profile) {
        delegate.onAdd(profile);
    }

    @Override
    public final void onError(ContactsCardItem contactInfo) {
        delegate.onError(contactInfo);
    }

    @Override
    public final void onFollow(User user) {
        delegate.onFollow(user);
    }

    @Override
    public final boolean onFollowChanged(User user, int followStatus, int followerStatus) {
        return delegate.onFollowChanged(user, followStatus, followerStatus);
    }

    @Override
    public final void onEmpty() {
        delegate.onEmpty();
    }

    @Override
    public final void onRemove(Labelled profile) {
        delegate.onRemove(profile);
    }

    @Override
    public final void onComplete() {
        delegate.onComplete();
    }

    @Override
    public final void onRetry() {
        delegate.onRetry();
    }

    @Override
    public final void onClear() {
        delegate.onClear();
    }

    @Override
    public final void onRefreshed() {
        // A completed refresh is reported as initialization; there is no refresh-specific call.
        delegate.markInitialized();
    }

    public ProfileDelegate(IndexedFunction host) {
        super();
        this.host = host;
        // host.l0 must be a BaseProfileFragment, or this cast throws. The view model is captured
        // here, so a later replacement on the fragment is not seen by the delegate.
        BaseProfileFragment fragment = (BaseProfileFragment) host.l0;
        RecommendViewModel vm = fragment.getProfileViewModel();
        delegate = vm;
    }

    public IndexedFunction host;
    public final RecommendViewModel delegate;
}
