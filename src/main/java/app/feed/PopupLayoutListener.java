/*
 * Configures the popup's bottom-sheet behavior on each global layout pass and then starts the show
 * animation. Sizing follows one of four cases. A self-adaptive popup uses the view's measured
 * height, and only once it is shown. A non-positive computed height makes the sheet span the
 * screen. With hasHalf and a height below maxHeight, the sheet gets a clamped height and derived
 * offsets and LB(4). Otherwise the sheet gets the computed height and LB(3). Non-immersive popups
 * pass one pixel less to L in three of the cases. Self-adaptive popups hide the mask and post
 * ShowPopupAfterLayoutTask; all others animate at once and call updateLayout(true, false, -1).
 */
package app.feed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.hybrid.spark.anim.BottomSheetBehavior;

public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PopupHost popup;

    public PopupLayoutListener(PopupHost popupHost) {
        this.popup = popupHost;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Computed on every pass, but only the non-adaptive branches read it.
        int visibleHeight = PopupLayoutUtils.getPopupHeight(this.popup.getContext(), this.popup.config, this.popup);
        if (this.popup.config.isSelfAdaptive) {
            // Before onShow sets shown, a self-adaptive popup skips resizing here, yet the mask
            // and the posted animation further down still run.
            if (this.popup.shown) {
                this.popup.config.measuredHeight = this.popup.popupView.getMeasuredHeight();
                if (this.popup.immersive) {
                    this.popup.sheetBehavior.L(this.popup.config.measuredHeight + this.popup.getSheetOffset());
                } else {
                    // A non-immersive popup gets one pixel less: a measured height of 600 plus an
                    // offset of 50 passes 649, while an immersive popup passes 650.
                    this.popup.sheetBehavior.L((this.popup.config.measuredHeight + this.popup.getSheetOffset()) - 1);
                }
                // LFLL receives the full sum without the one-pixel reduction, in both the
                // immersive and non-immersive cases.
                this.popup.sheetBehavior.LFLL = this.popup.config.measuredHeight + this.popup.getSheetOffset();
                this.popup.updateLayout(true, true, -1);
            }
        } else if (visibleHeight <= 0) {
            if (this.popup.immersive) {
                this.popup.sheetBehavior.L(this.popup.sheetBehavior.LBL());
            } else {
                this.popup.sheetBehavior.L(this.popup.sheetBehavior.LBL() - 1);
            }
            // The screen height minus 4 dp converted to pixels by the popup.
            this.popup.sheetBehavior.LFLL = ScreenUtils.getScreenHeight(this.popup.getContext()) - this.popup.dpToPx(4);
            this.popup.sheetBehavior.LFF = true;
            this.popup.sheetBehavior.LB(3);
        } else if (this.popup.config.hasHalf && visibleHeight < this.popup.config.maxHeight) {
            // clamp the sheet height to [0, screen height]
            int sheetHeight = visibleHeight + this.popup.getSheetOffset();
            // Example: a visible height of 300 with an offset of -400 gives -100, which becomes 0;
            // a sum of 2500 on a 2400-pixel screen becomes 2400.
            if (sheetHeight > 0) {
                int screenHeight = ScreenUtils.getScreenHeight(this.popup.getContext());
                if (sheetHeight > screenHeight) {
                    sheetHeight = screenHeight;
                }
            } else {
                sheetHeight = 0;
            }
            this.popup.sheetBehavior.L(sheetHeight);
            this.popup.sheetBehavior.LFLL = this.popup.config.maxHeight;
            // Only this branch copies config.collapsedHeight into LI.
            this.popup.sheetBehavior.LI = this.popup.config.collapsedHeight;
            BottomSheetBehavior bottomSheetBehavior = this.popup.sheetBehavior;
            Integer num = this.popup.config.expandedOffset;
            // When expandedOffset is null or zero, LICI becomes LBL() minus L(), read after L was
            // set just above.
            bottomSheetBehavior.LICI = (num == null || num.intValue() == 0) ? this.popup.sheetBehavior.LBL() - this.popup.sheetBehavior.L() : num.intValue();
            BottomSheetBehavior bottomSheetBehavior2 = this.popup.sheetBehavior;
            Integer num2 = this.popup.config.customHeight;
            // The fallback truncates 80 percent of L() and subtracts it from LBL(): with L() at
            // 1000 and LBL() at 2400, LIII becomes 2400 - 800 = 1600.
            bottomSheetBehavior2.LIII = (num2 == null || num2.intValue() == 0) ? this.popup.sheetBehavior.LBL() - ((int) (this.popup.sheetBehavior.L() * 0.8d)) : num2.intValue();
            BottomSheetBehavior bottomSheetBehavior3 = this.popup.sheetBehavior;
            Integer num3 = this.popup.config.halfOffset;
            // The fallback is 20 percent of L(), truncated: 1000 gives 200.
            bottomSheetBehavior3.LII = (num3 == null || num3.intValue() == 0) ? (int) (this.popup.sheetBehavior.L() * 0.2d) : num3.intValue();
            this.popup.sheetBehavior.LB(4);
            // In this branch LFF is the inverse of config.hideable, while the other branches that
            // set it force it to true.
            this.popup.sheetBehavior.LFF = !this.popup.config.hideable;
        } else {
            int sheetOffset = visibleHeight + this.popup.getSheetOffset();
            if (this.popup.immersive) {
                this.popup.sheetBehavior.L(sheetOffset);
            } else {
                this.popup.sheetBehavior.L(sheetOffset - 1);
            }
            this.popup.sheetBehavior.LFLL = this.popup.config.maxHeight;
            this.popup.sheetBehavior.LFF = true;
            BottomSheetBehavior bottomSheetBehavior4 = this.popup.sheetBehavior;
            Integer num4 = this.popup.config.customHeight;
            // Unlike the half-state branch, a missing or zero customHeight falls back to the fixed
            // SheetDefaults.defaultHeight rather than a share of the sheet height.
            bottomSheetBehavior4.LIII = (num4 == null || num4.intValue() == 0) ? SheetDefaults.defaultHeight : num4.intValue();
            this.popup.sheetBehavior.LB(3);
            // LFFFF is raised only when LF is already true; otherwise it keeps its current value.
            if (this.popup.sheetBehavior.LF) {
                this.popup.sheetBehavior.LFFFF = true;
            }
        }
        if (this.popup.config.isSelfAdaptive) {
            this.popup.maskView.setVisibility(View.GONE);
            // Posting defers the animation until after the current layout pass, so the task reads
            // popupView's height from the completed layout; the mask hidden here is made visible
            // again by that task.
            this.popup.popupView.post(new ShowPopupAfterLayoutTask(this));
        } else {
            PopupAnimator popupAnimator = this.popup.animator;
            PageContext pageContext = this.popup.session;
            // The target is config.measuredHeight, not the view's height; with no session, the
            // animator gets a null handler.
            popupAnimator.animate(pageContext != null ? pageContext.getService(AbstractRbHandler.class) : null, this.popup.config.measuredHeight, new PopupLayoutAnimationEndNoOpFunction());
        }
        if (!this.popup.config.isSelfAdaptive) {
            this.popup.updateLayout(true, false, -1);
        }
    }
}
