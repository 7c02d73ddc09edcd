/*
 * Clears the shared animating flag when the sheet's show animation ends or is cancelled. On end it
 * also drops the sheet's animator reference, records the behavior as lastBehavior, and sets an
 * RTL-dependent window animation for EdgeToEdgeDialog dialogs. It then updates the sheet state and
 * restores the coordinator view's layer type. On Android a cancelled animator also reports its
 * end, so the end steps run after a cancel as well.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zhiliaoapp.musically.tg.R;

/**
 * Restores the bottom sheet state when its animation ends or is cancelled.
 */
public final class BottomSheetShowAnimListener extends AnimatorListenerAdapter {
    public BottomSheetFragment sheet;
    /**
     * Layer type put back on the view with id bvj when the animation ends.
     */
    public int layerType;

    @Override
    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        BottomSheetFragment.setAnimating(false);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        BottomSheetFragment.setAnimating(false);
        this.sheet.animator = null;
        BottomSheetBehavior behavior = this.sheet.getBehavior();
        if (behavior != null) {
            // The LCCII flag is reset before this behavior is stored as the sheet's last behavior.
            behavior.LCCII = false;
            sheet.lastBehavior = behavior;
        }

        Dialog dialogContainer = sheet.dialog instanceof EdgeToEdgeDialog ? sheet.dialog : null;
        if (dialogContainer != null) {
            Window window = dialogContainer.getWindow();
            if (window != null) {
                boolean isSystemRtl = RtlUtils.isSystemRtl();

                int animStyle;
                // RTL layouts get window animation style m4 and others get m3. The style is
                // applied only after the show animation has finished.
                if (isSystemRtl) {
                    animStyle = R.style.m4;
                } else {
                    animStyle = R.style.m3;
                }

                window.setWindowAnimations(animStyle);
            }
        }

        sheet.updateState(1, true);

        Dialog dialog = sheet.dialog;
        if (dialog != null) {
            View coordinator = dialog.findViewById(R.id.bvj);

            if (coordinator != null) {
                // Restores the layer type given at construction, with a null paint.
                coordinator.setLayerType(layerType, null);
            }
        }
    }


    public BottomSheetShowAnimListener(BottomSheetFragment sheet, int layerType) {
        this.sheet = sheet;
        this.layerType = layerType;
    }


}
