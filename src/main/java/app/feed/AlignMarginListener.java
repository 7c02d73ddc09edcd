/*
 * One-shot layout listener that keeps the start view clear of the end view. It sets the start
 * view's end margin to the end view's measured width plus the end view's own end margin.
 */
package app.feed;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import java.util.Objects;

public final class AlignMarginListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public AlignedViews holder;

    public AlignMarginListener(AlignedViews holder) {
        this.holder = holder;
    }

    @Override
    public final void onGlobalLayout() {
        ViewGroup.LayoutParams params = holder.endView.getLayoutParams();
        Objects.requireNonNull(params, "");
        ViewGroup.MarginLayoutParams throughView = (ViewGroup.MarginLayoutParams) params;

        ViewGroup.LayoutParams params2 = holder.startView.getLayoutParams();
        Objects.requireNonNull(params2, "");
        RelativeLayout.LayoutParams image = (RelativeLayout.LayoutParams) params2;

        // Example: an end view 120 px wide with a 16 px end margin gives the start view a 136 px
        // end margin. The casts above need margin params on the end view and RelativeLayout params
        // on the start view.
        image.setMarginEnd(holder.endView.getWidth() + throughView.getMarginEnd());
        holder.startView.setLayoutParams(image);
        // Removing the listener makes this run once; left registered, it would run again on every
        // later layout pass.
        holder.endView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
