package com.ss.android.ugc.aweme.creativetool.common.widget.viewpager;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet behavior for a sheet that holds a ViewPager; the pager's page listener keeps it.
 */
public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
}
