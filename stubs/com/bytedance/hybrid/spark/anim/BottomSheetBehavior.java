// Stand-in for the outside hybrid container (Spark): the bottom sheet behaviour of Spark popups,
// here material's BottomSheetBehavior with the popup's shrinker-named settings. L(int) / L() set
// and read the peek height, LB(int) the state (kept in LIIII, 3 expanded, 4 collapsed),
// LB(boolean) whether the sheet can be dragged, LBL() the height of the sheet's parent.
// LICI is the expanded offset applied at layout; LFLL (maximum height), LI (collapsed height),
// LIII (fit offset), LII (half offset) and the flags LF, LFF, LFFFF, LIILI are the popup's
// settings as it stores them.
package com.bytedance.hybrid.spark.anim;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetBehavior<V extends View> extends com.google.android.material.bottomsheet.BottomSheetBehavior<V> {
    public int LFLL;
    public int LI;
    public int LICI;
    public int LIII;
    public int LII;
    public int LIIII = STATE_COLLAPSED;
    public boolean LF;
    public boolean LFF;
    public boolean LFFFF;
    public boolean LIILI;
    private int parentHeight;

    public BottomSheetBehavior() {
        addBottomSheetCallback(new BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                LIIII = newState;
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parentHeight = parent.getHeight();
        if (LICI > 0) {
            setExpandedOffset(LICI);
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    public void L(int peekHeight) {
        setPeekHeight(peekHeight);
    }

    public int L() {
        return getPeekHeight();
    }

    public int LBL() {
        return parentHeight;
    }

    public void LB(int state) {
        LIIII = state;
        setState(state);
    }

    public void LB(boolean draggable) {
        setDraggable(draggable);
    }
}
