package app.feed;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Follows a bottom sheet's drag and state changes (a BottomSheetBehavior callback). */
public abstract class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
}
