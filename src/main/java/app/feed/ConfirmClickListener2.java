package app.feed;

import android.view.View;

public final class ConfirmClickListener2 implements DebouncedClickListener7 {
    public BrowserFragment owner;
    public ConfirmClickListener2(BrowserFragment owner) {
        this.owner = owner;
    }

    /**
     * Runs after debouncing and only marks the avatar ready on the viewer model.
     */
    @Override
    public void onDebouncedClick(View v) {
        owner.getViewerViewModel().markAvatarReady();
    }

    @Override
    public void onClick(View v) {
        ClickDebouncer.dispatch(this, v);
    }

}
