/*
 * Keeps the popup's bottom-sheet behavior sized to the popup view's current measured height on
 * show, hide and release callbacks. Each callback stores the measured height in the shared config
 * and adds getSheetOffset() to it. The sum goes to the sheet behavior's L, and config.maxHeight
 * goes into LFLL. LIII comes from customHeight, or from a fifth of the sum when customHeight is
 * null or zero. Each callback then requests a layout and calls updateLayout(true, true, -1).
 * onShow also marks the popup shown, and onRelease does nothing when the measured height equals
 * the stored one.
 */
package app.feed;

import com.bytedance.hybrid.spark.anim.BottomSheetBehavior;

public final class AdaptiveHeightListener implements LifecycleCallbacks {
    public PopupHost popup;

    public AdaptiveHeightListener(PopupHost popupHost) {
        this.popup = popupHost;
    }

    @Override // app.feed.LifecycleCallbacks
    public final void onShow() {
        // Setting shown matters to PopupLayoutListener, which resizes a self-adaptive popup only
        // after this flag is true.
        this.popup.shown = true;
        this.popup.config.measuredHeight = this.popup.popupView.getMeasuredHeight();
        int sheetOffset = this.popup.config.measuredHeight + this.popup.getSheetOffset();
        this.popup.sheetBehavior.L(sheetOffset);
        this.popup.sheetBehavior.LFLL = this.popup.config.maxHeight;
        BottomSheetBehavior bottomSheetBehavior = this.popup.sheetBehavior;
        Integer num = this.popup.config.customHeight;
        // A null or zero customHeight falls back to 20 percent of the sum, truncated: a measured
        // height of 500 plus an offset of 40 gives 540, and LIII becomes 108.
        bottomSheetBehavior.LIII = (num == null || num.intValue() == 0) ? (int) (sheetOffset * 0.2f) : num.intValue();
        this.popup.popupView.requestLayout();
        this.popup.updateLayout(true, true, -1);
        PopupLogger.log("popup_self_adaptive_height", "onPreDraw showHeight = " + sheetOffset, this.popup.session);
    }

    @Override // app.feed.LifecycleCallbacks
    public final void onHide() {
        this.popup.config.measuredHeight = this.popup.popupView.getMeasuredHeight();
        int sheetOffset = this.popup.config.measuredHeight + this.popup.getSheetOffset();
        this.popup.sheetBehavior.L(sheetOffset);
        this.popup.sheetBehavior.LFLL = this.popup.config.maxHeight;
        BottomSheetBehavior bottomSheetBehavior = this.popup.sheetBehavior;
        Integer num = this.popup.config.customHeight;
        bottomSheetBehavior.LIII = (num == null || num.intValue() == 0) ? (int) (sheetOffset * 0.2f) : num.intValue();
        this.popup.popupView.requestLayout();
        this.popup.updateLayout(true, true, -1);
        PopupLogger.log("popup_self_adaptive_height", "onPageUpdate showHeight = " + sheetOffset, this.popup.session);
    }

    @Override // app.feed.LifecycleCallbacks
    public final void onRelease() {
        // config.measuredHeight also serves as the last height seen, so repeated callbacks with an
        // unchanged view skip the re-layout and the log.
        if (this.popup.config.measuredHeight == this.popup.popupView.getMeasuredHeight()) {
            return;
        }
        this.popup.config.measuredHeight = this.popup.popupView.getMeasuredHeight();
        int sheetOffset = this.popup.config.measuredHeight + this.popup.getSheetOffset();
        this.popup.sheetBehavior.L(sheetOffset);
        this.popup.sheetBehavior.LFLL = this.popup.config.maxHeight;
        BottomSheetBehavior bottomSheetBehavior = this.popup.sheetBehavior;
        Integer num = this.popup.config.customHeight;
        bottomSheetBehavior.LIII = (num == null || num.intValue() == 0) ? (int) (sheetOffset * 0.2f) : num.intValue();
        this.popup.popupView.requestLayout();
        this.popup.updateLayout(true, true, -1);
        PopupLogger.log("popup_self_adaptive_height", "onPreDraw showHeight = " + sheetOffset, this.popup.session);
    }
}
