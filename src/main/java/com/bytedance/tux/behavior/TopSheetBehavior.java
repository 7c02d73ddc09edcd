/*
 * A bottom-sheet behavior subclass with an empty body, so every method it has comes from
 * BottomSheetBehavior.
 */
package com.bytedance.tux.behavior;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class TopSheetBehavior<V extends View> extends BottomSheetBehavior<View> {
}
