// Stand-in for the outside hybrid page framework: BottomSheetBehavior.
package com.bytedance.hybrid.spark.anim;

public class BottomSheetBehavior<V extends android.view.View> extends androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior<V> {
}
