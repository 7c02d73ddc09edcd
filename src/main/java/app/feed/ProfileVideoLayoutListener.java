/*
 * Global layout listener that calls its fragment's pairObserver on every layout pass of the
 * observed view tree.
 */
package app.feed;

import android.view.ViewTreeObserver;

public final class ProfileVideoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public ProfileVideoFragment owner;


    public ProfileVideoLayoutListener(ProfileVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        this.owner.pairObserver();
    }
}
