/*
 * After a layout pass, finds the BottomSheetContainer above the sheet's root view. It then sets a
 * layered background on the dialog window's decor view, with a black layer from that container's
 * bottom edge down to the bottom. The listener removes itself from the root view's tree observer
 * only once a container is found, so it keeps running on later layouts until one appears.
 */
package app.feed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;

public final class ShadowBackgroundListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public BottomSheetFragment sheet;


    /**
     * Walks up the hierarchy and returns the nearest BottomSheetContainer ancestor.
     */
    private View findBottomSheetContainer(View view) {
        // The search starts from the view's parent, so the view itself is never returned. It stops
        // at the root, where the parent is not a View.
        while (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof BottomSheetContainer)
                return (View) parent;
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }


    @Override
    public final void onGlobalLayout() {
        // If sheet.mView is null, the search returns null and nothing happens on this pass.
        View bottomSheetContainer = this.findBottomSheetContainer(sheet.mView);
        if (bottomSheetContainer != null) {
            View rootView = sheet.mView;
            if (rootView != null) {
                ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
            }

            int[] location = new int[2];
            bottomSheetContainer.getLocationInWindow(location);
            // Window y of the container's bottom edge: a top of 1200 plus a height of 800 gives
            // 2000, where the black layer begins.
            int shadowStart = location[1] + bottomSheetContainer.getMeasuredHeight();
            GradientDrawable emptyDrawable = new GradientDrawable();
            GradientDrawable shadowDrawable = new GradientDrawable();
            shadowDrawable.setShape(GradientDrawable.RECTANGLE);
            shadowDrawable.setColor(Color.BLACK);

            // Fill the window area below the container with black
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{emptyDrawable, shadowDrawable});
            // Only the top of layer 1, the black rectangle, is inset, by shadowStart, so it covers
            // from that y down to the bottom of the bounds. Layer 0 spans the whole bounds.
            layerDrawable.setLayerInset(1, 0, shadowStart, 0, 0);

            Dialog dialog = this.sheet.dialog;
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        // Replaces the decor view's background; this is skipped when the dialog or
                        // its window is missing.
                        decorView.setBackground(layerDrawable);
                    }
                }
            }
        }

    }

    public ShadowBackgroundListener(BottomSheetFragment sheet) {
        this.sheet = sheet;
    }


}
