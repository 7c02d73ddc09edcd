package app.feed;

import android.view.ViewTreeObserver;

public final class LayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public ProfileVideoFragment owner;


    public LayoutListener2(ProfileVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        // Runs on every global layout pass, so pairObserver may run many times.
        this.owner.pairObserver();
    }
}
