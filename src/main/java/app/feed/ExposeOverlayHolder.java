package app.feed;

import Y.ARunnableS2S0100000_1;

import android.animation.Animator;
import android.view.View;
import android.view.ViewStub;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds the overlay view, obtained through viewLazy built from the ViewStub, along with the enter
 * and exit animators currently running.
 */
public final class ExposeOverlayHolder {
    public View contentView;

    public final LazyFactoryValue viewLazy;

    public Animator exitAnimator;

    public Animator enterAnimator;
    public final FollowButtonViewModel exposeState = new FollowButtonViewModel();

    public final FollowEventListener exposeStateListener = new FollowEventListener(this);

    public final View getView() {
        return (View) viewLazy.getValue();
    }
    public final Function1<FollowStatusChange, Unit> onExposeCallback = (Function1) new ActionBindingHandler(this, 261);

    /**
     * Does nothing unless the aweme has a sharer and equals the aweme already in exposeState.
     */
    public final void showSharer(Aweme aweme, InvitationShareLinkParams exposeSource) {
        User sharer = aweme.sharer;
        if (sharer != null) {
            if (aweme.equals(exposeState.aweme)) {
                exposeState.update(aweme, sharer, exposeSource);
                // View.post runs this later on the UI thread, after the state update above.
                getView().post(new ARunnableS2S0100000_1(this, 154));
            }
        }
    }

    /** The follow observer registered on the event bus while an aweme is bound (exposeStateListener). */
    public final FollowEventListener getFollowObserver() {
        return exposeStateListener;
    }

    /** The listener added to FakeFollowManager while an aweme is bound (onExposeCallback). */
    public final Function1<FollowStatusChange, Unit> getFakeFollowListener() {
        return onExposeCallback;
    }

    /** The overlay view once its stub was inflated; null before, so nothing is inflated here. */
    public final View getInflatedView() {
        return viewLazy.isInitialized() ? getView() : null;
    }

    /** Refreshes the overlay for the sharer exposeState now holds: the overlay is shown. */
    public final void updateSharer() {
        getView().setVisibility(View.VISIBLE);
    }

    public ExposeOverlayHolder(ViewStub stub) {
        viewLazy = LazyFactory.lazy(new AdWebPanelTask(this, stub, 7));
    }
}
