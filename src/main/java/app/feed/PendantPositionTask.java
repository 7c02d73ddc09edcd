/*
 * Runnable that sets a pendant view's horizontal position inside its parent view, either just past
 * the left edge or aligned to the right edge.
 */
package app.feed;

import android.view.View;
import android.view.ViewParent;

public final class PendantPositionTask implements Runnable {
    public SpecActPendantView view;
    public boolean alignRight;

    public PendantPositionTask(SpecActPendantView specActPendantView, boolean z) {
        this.view = specActPendantView;
        this.alignRight = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.view;
        // A view with no parent is left where it is.
        if (view.getParent() == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent == null) {
            throw new NullPointerException("");
        }
        View view2 = (View) parent;
        // Left alignment gives -8 dp. Right alignment gives parent width minus view width, plus 8
        // dp, minus 0.5 px. For example, if 8 dp is 16 px, a 1000 px parent and a 200 px view give
        // 800 + 16 - 0.5 = 815.5.
        float dpToPx = !this.alignRight ? DensityUtils.dpToPx(view.getContext(), -8.0f) : ((float) view2.getWidth()) - view.getWidth();
        if (this.alignRight) {
            dpToPx += DensityUtils.dpToPx(view.getContext(), 8.0f);
        }
        if (this.alignRight) {
            dpToPx -= 0.5f;
        }
        view.setX(dpToPx);
        View view3 = this.view;
        view3.setY(view3.getY());
    }
}
