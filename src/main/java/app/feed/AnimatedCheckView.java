/*
 * Image view that shows a checked or unchecked state, either by swapping in a drawable resource or
 * by playing an animator set. Both animator sets are built lazily on first access. setChecked
 * applies a state only when it differs from the current one, except on the very first call.
 */
package app.feed;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;

public final class AnimatedCheckView extends CustomViewBase {
    public boolean checked;
    public int checkedResId;
    public final LazyFactoryValue checkedAnimator$delegate = LazyFactory.lazy(new IndexedFunction(this, 147));
    /**
     * Starts true so the first setChecked call is always applied, even when it asks for the
     * default unchecked state.
     */
    public boolean initialState = true;
    public int uncheckedResId;
    public final LazyFactoryValue uncheckedAnimator$delegate = LazyFactory.lazy(new IndexedFunction(this, 146));

    public final void setCheckedResId(int i) {
        this.checkedResId = i;
    }

    public final void setUncheckedResId(int i) {
        this.uncheckedResId = i;
    }

    public final void setChecked(boolean z, boolean z2) {
        if (this.initialState || this.checked != z) {
            this.initialState = false;
            this.checked = z;
            if (z2) {
                // Any running set is cancelled before starting, so a rapid toggle never leaves two
                // sets running at once.
                if (getCheckedAnimator().isRunning()) {
                    getCheckedAnimator().cancel();
                }
                if (getUncheckedAnimator().isRunning()) {
                    getUncheckedAnimator().cancel();
                }
                getCheckedAnimator().start();
                return;
            }
            int i = z ? this.checkedResId : this.uncheckedResId;
            // A resource id of 0 means none was set, so the current image is left as it is.
            if (i != 0) {
                setImageResource(i);
            }
        }
    }

    public AnimatedCheckView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private final AnimatorSet getCheckedAnimator() {
        return (AnimatorSet) this.checkedAnimator$delegate.getValue();
    }

    public final AnimatorSet getUncheckedAnimator() {
        return (AnimatorSet) this.uncheckedAnimator$delegate.getValue();
    }
}
