/*
 * Implements a global-layout listener for a BaseSheet. On each layout pass it climbs from the
 * sheet's view to the nearest BottomSheetContainer ancestor. When that container's measured height
 * has changed, it sets the dialog window's decor background to a two-layer drawable whose colored
 * layer starts at the container's bottom edge. lastHeight is the only state kept between calls,
 * and it prevents the drawable from being rebuilt on layouts that leave the height unchanged.
 */
package app.feed;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.bytedance.tux.sheet.BaseSheet;

// Paints the window area below the sheet container in the given color
public final class SheetBackgroundLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public int backgroundColor;
    public BaseSheet sheet;
    /**
     * A start value of -1 can never equal a measured height, so the first layout always paints.
     */
    public int lastHeight = -1;

    public SheetBackgroundLayoutListener(BaseSheet baseSheet, int i) {
        this.sheet = baseSheet;
        this.backgroundColor = i;
    }

    @Override
    public final void onGlobalLayout() {
        ViewParent parent;
        Window window;
        View decorView;

        View currentView = this.sheet.getView();
        // This climbs one parent at a time until it reaches a BottomSheetContainer. If the sheet
        // has no view, or the chain reaches a parent that is not a View, it returns without
        // painting.
        while (true) {
            parent = currentView != null ? currentView.getParent() : null;
            if (parent instanceof BottomSheetContainer) {
                break;
            }
            if (!(parent instanceof View)) {
                return;
            }
            currentView = (View) parent;
            if (currentView == null) {
                return;
            }
        }

        View sheetContainer = (View) parent;
        if (sheetContainer == null) {
            return;
        }

        // lastHeight is updated before the dialog, window and decor checks. If any of those is
        // missing, a later layout with the same height does not retry.
        if (this.lastHeight != sheetContainer.getMeasuredHeight()) {
            this.lastHeight = sheetContainer.getMeasuredHeight();

            int[] location = new int[2];
            sheetContainer.getLocationInWindow(location);
            // topInset is the container's bottom edge in window coordinates. For example, a
            // container at y = 600 with a height of 400 gives 1000.
            int topInset = location[1] + sheetContainer.getMeasuredHeight();

            GradientDrawable emptyDrawable = new GradientDrawable();

            GradientDrawable colorDrawable = new GradientDrawable();
            colorDrawable.setShape(GradientDrawable.RECTANGLE);
            colorDrawable.setColor(this.backgroundColor);

            Drawable[] layers = new Drawable[]{emptyDrawable, colorDrawable};
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            // Layer 1, the colored one, is inset from the top by topInset, so it covers only the
            // area from the container's bottom downward. Layer 0 is a GradientDrawable with no
            // color set.
            layerDrawable.setLayerInset(1, 0, topInset, 0, 0);

            Dialog dialog = this.sheet.getDialog();
            if (dialog != null) {
                window = dialog.getWindow();
                if (window != null) {
                    decorView = window.getDecorView();
                    if (decorView != null) {
                        decorView.setBackground(layerDrawable);
                    }
                }
            }
        }
    }
}
