/*
 * Groups children in a plain FrameLayout and links a tab bar to a view pager placed inside it.
 * insertChild remembers the latest tab bar and slot-drag child. The tab bar is handed to a view
 * only when a LynxViewPagerNG child arrives, so the tab bar or slot-drag must be inserted before
 * the pager.
 */
package com.bytedance.ies.xelement.viewpager.childitem;

import android.widget.FrameLayout;
import app.feed.HostContext;
import feed.TabLayoutHost;
import feed.TabLayoutOwner;

import android.content.Context;
import android.view.View;

import com.bytedance.ies.xelement.viewpager.LynxTabBarView;
import com.bytedance.ies.xelement.viewpager.viewpager.LynxViewPagerNG;
import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.lynx.tasm.behavior.ui.LynxUI;
import com.lynx.tasm.behavior.ui.UIGroup;

public final class LynxFoldSlot extends UIGroup {

    public LynxFoldSlotDrag slotDrag;
    public LynxTabBarView tabBar;

    public LynxFoldSlot(HostContext context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        FrameLayout view = new FrameLayout(context);
        return view;
    }

    @Override
    public void insertChild(LynxBaseUI child, int index) {
        super.insertChild(child, index);

        if (child instanceof LynxUI) {
            child.setParent(this);

            if (child instanceof LynxViewPagerNG) {
                View childView = ((LynxUI) child).mView;
                if (childView != null && childView instanceof TabLayoutOwner) {
                    // A slot-drag child overrides a directly inserted tab bar, even when
                    // slotDrag.tabBar is null. For example, inserting a tab bar, then a slot-drag
                    // with no tab bar, then the pager leaves tabBar null and the pager unlinked.
                    if (slotDrag != null) {
                        tabBar = slotDrag.tabBar;
                    }
                    if (tabBar != null) {
                        TabLayoutHost host = (TabLayoutHost)childView;
                        host.setTabLayout(tabBar);
                        host.setTabBarElementAdded(false);
                    }
                }
            } else if (child instanceof LynxTabBarView) {
                tabBar = (LynxTabBarView) child;
            } else if (child instanceof LynxFoldSlotDrag) {
                slotDrag = (LynxFoldSlotDrag) child;
            }
        }
    }
}
