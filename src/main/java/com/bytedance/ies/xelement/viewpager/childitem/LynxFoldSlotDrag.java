package com.bytedance.ies.xelement.viewpager.childitem;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.ies.xelement.viewpager.LynxTabBarView;
import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.lynx.tasm.behavior.ui.UIGroup;

/**
 * The draggable slot of a fold view. It remembers the tab bar placed in it, which the enclosing
 * LynxFoldSlot links to its pager.
 */
public class LynxFoldSlotDrag extends UIGroup<View> {
    public LynxTabBarView tabBar;

    public LynxFoldSlotDrag(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        return new FrameLayout(context);
    }

    @Override
    public void insertChild(LynxBaseUI child, int index) {
        super.insertChild(child, index);
        if (child instanceof LynxTabBarView) {
            tabBar = (LynxTabBarView) child;
        }
    }
}
