/*
 * Bottom-sheet callback that drives a DragHandleView's indicator. It remembers the offset where a
 * drag starts and shows an up or down chevron as the offset moves away from it.
 */
package app.feed;

import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback;
import android.view.View;

public final class DragCallback extends BottomSheetCallback {

    public DragHandleView owner;

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        // The first slide of a drag records the baseline, which stays fixed until a listed state
        // clears dragging, so the direction is always measured from the start.
        if (!owner.dragging) {
            owner.dragging = true;
            owner.dragOffset = slideOffset;
        }

        int direction;
        // For example, with baseline 0.5, an offset of 0.7 gives TOP, 0.3 gives BOTTOM and 0.5
        // gives DEFAULT.
        if (slideOffset > owner.dragOffset) {
            direction = DragDirection.TOP;
        } else if (slideOffset < owner.dragOffset) {
            direction = DragDirection.BOTTOM;
        } else {
            direction = DragDirection.DEFAULT;
        }

        owner.setIndicator(direction);
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        // a settled state ends the drag
        if (newState == 3
                || newState == 4
                || newState == 5
                || newState == 6) {
            // Any other state value leaves the drag and the indicator as they are.
            owner.dragging = false;
            owner.setIndicator(DragDirection.DEFAULT);
        }
    }

    public DragCallback(DragHandleView owner) {
        super();
        this.owner = owner;
    }
}
