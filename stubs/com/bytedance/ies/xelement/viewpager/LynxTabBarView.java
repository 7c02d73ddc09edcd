// Stand-in for the outside xelement library of the hybrid page framework: the tab bar of a view pager.
// The framework's element is not rebuilt; this one shows its children in a plain HorizontalScrollView.
package com.bytedance.ies.xelement.viewpager;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.lynx.tasm.behavior.ui.UIGroup;

public class LynxTabBarView extends UIGroup<View> {
    public LynxTabBarView(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        return new HorizontalScrollView(context);
    }
}
