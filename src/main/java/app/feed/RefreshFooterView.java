/*
 * Footer view that meets the refresh header contract with inert answers. Every callback does
 * nothing, onFinish returns 0, isRefreshing returns false, getStatus reports RefreshStatus.L and
 * getView returns the layout itself. It can fill any place that needs a footer without drawing
 * anything or reacting to pulls.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;

public final class RefreshFooterView extends FrameLayout implements RefreshFooter {
    /**
     * The byte argument is ignored; the parent gets no attribute set and no default style.
     */
    public RefreshFooterView(Context context, byte b) {
        super(context, null, 0);
        new LinkedHashMap<>();
    }

    @Override // app.feed.RefreshBase
    public final void onStateChange(RefreshState refreshState, RefreshEvent refreshEvent, RefreshEvent refreshEvent2) {
    }

    @Override // app.feed.RefreshHeader
    public final void onMove(boolean z, float f, int i, int i2, int i3) {
    }

    @Override // app.feed.RefreshHeader
    public final void onPull(float f, int i, int i2) {
    }

    @Override // app.feed.RefreshHeader
    public final void onRelease(RefreshOffset refreshOffset, int i, int i2) {
    }

    @Override // app.feed.RefreshHeader
    public final void onStart(RefreshState refreshState, int i, int i2) {
    }

    @Override // app.feed.RefreshHeader
    public final void onEnd(RefreshState refreshState, int i, int i2) {
    }

    @Override // app.feed.RefreshHeader
    public final int onFinish(RefreshState refreshState, boolean z) {
        return 0;
    }

    @Override // app.feed.RefreshHeader
    public final void setPrimaryColors(int... iArr) {
    }

    @Override // app.feed.RefreshHeader
    public final View getView() {
        // Returns this layout itself as the view to show.
        return this;
    }

    @Override // app.feed.RefreshHeader
    public final RefreshStatus getStatus() {
        // Status is fixed at RefreshStatus.L whatever callbacks arrive.
        return RefreshStatus.L;
    }

    @Override // app.feed.RefreshHeader
    public final boolean isRefreshing() {
        return false;
    }
}
