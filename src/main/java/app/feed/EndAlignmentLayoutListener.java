/*
 * A one-shot layout listener. After the first global layout it unregisters itself, hands the
 * toast's title view and cb3 view to the callback, and applies the callback's integer result as
 * the toast's end alignment.
 */
package app.feed;

import android.view.ViewTreeObserver;

import com.zhiliaoapp.musically.tg.R;

import kotlin.jvm.functions.Function2;

public final class EndAlignmentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public Function2 alignmentCallback;
    public TuxCenterToast owner;

    public EndAlignmentLayoutListener(TuxCenterToast owner, Function2 function2) {
        this.owner = owner;
        this.alignmentCallback = function2;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed before doing its work so it runs once; left registered, it would recompute and
        // reset alignment on every layout pass.
        this.owner.findCachedViewById(R.id.c1_).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Function2 callback = this.alignmentCallback;
        if (callback != null) {
            TuxCenterToast tuxCenterToast = this.owner;
            // The callback must return a Number; any other result throws ClassCastException.
            tuxCenterToast.setEndAlignment(((Number) callback.invoke(tuxCenterToast.findCachedViewById(R.id.title), tuxCenterToast.findCachedViewById(R.id.cb3))).intValue());
        }
    }
}
