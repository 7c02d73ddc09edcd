/*
 * Builds the table of element behaviors for the view pager, tab bar and fold view family, each
 * keyed by a tag name string such as "x-viewpager" or "x-foldview-slot-ng". getBehaviors is the
 * only entry point. Each call allocates a fresh ArrayList and fills it in a fixed order, so a
 * caller may modify the returned list without affecting later calls.
 */
package com.bytedance.ies.xelement.viewpager.childitem;

import app.feed.Behavior;
import app.feed.FoldSlotDragNgBehavior;
import app.feed.FoldSlotNgBehavior;
import app.feed.FoldToolbarBehavior;
import app.feed.FoldToolbarNgBehavior;
import app.feed.FoldToolbarProBehavior;
import app.feed.FoldHeaderBehavior;
import app.feed.FoldHeaderNgBehavior;
import app.feed.FoldHeaderProBehavior;
import app.feed.FoldViewBehavior;
import app.feed.FoldViewNgBehavior;
import app.feed.FoldViewProBehavior;
import app.feed.HostContext;
import feed.TabbarBehavior;
import app.feed.TabbarItemBehavior;
import feed.TabbarItemProBehavior;
import feed.TabbarProBehavior;
import feed.ViewpagerBehavior;
import app.feed.ViewpagerItemBehavior;
import feed.ViewpagerItemNgBehavior;
import feed.ViewpagerNgBehavior;
import feed.ViewpagerProBehavior;

import com.lynx.tasm.behavior.ui.LynxUI;

import java.util.ArrayList;
import java.util.List;

public class BehaviorGenerator {
    /**
     * Returns 21 behaviors, one per distinct tag name, and no tag appears twice. Only the
     * "x-viewpager-item-pro" entry defines how its UI is built here; the rest rely on their own
     * behavior classes.
     */
    public static List<Behavior> getBehaviors() {
        List<Behavior> list = new ArrayList<>();
        // This anonymous subclass's createUI builds a LynxViewpagerItem bound to the given host
        // context. The two boolean arguments are handed to the Behavior constructor as given.
        list.add(new Behavior("x-viewpager-item-pro", false, true) {
            @Override
            public LynxUI createUI(HostContext context) {
                return new LynxViewpagerItem(context);
            }
        });

        // The plain and "-ng" item tags are registered through dedicated behavior classes rather
        // than an inline override.
        list.add(new ViewpagerItemBehavior("x-viewpager-item"));
        list.add(new ViewpagerItemNgBehavior("x-viewpager-item-ng"));

        list.add(new FoldViewNgBehavior("x-foldview-ng"));
        list.add(new FoldSlotNgBehavior("x-foldview-slot-ng"));

        list.add(new FoldViewBehavior("x-foldview"));
        list.add(new FoldViewProBehavior("x-foldview-pro"));

        list.add(new FoldToolbarBehavior("x-foldview-toolbar"));
        list.add(new FoldToolbarProBehavior("x-foldview-toolbar-pro"));
        list.add(new FoldToolbarNgBehavior("x-foldview-toolbar-ng"));

        list.add(new FoldHeaderBehavior("x-foldview-header"));
        list.add(new FoldHeaderProBehavior("x-foldview-header-pro"));
        list.add(new FoldHeaderNgBehavior("x-foldview-header-ng"));

        list.add(new TabbarItemBehavior("x-tabbar-item"));
        list.add(new TabbarItemProBehavior("x-tabbar-item-pro"));
        list.add(new ViewpagerBehavior("x-viewpager"));
        list.add(new ViewpagerProBehavior("x-viewpager-pro"));

        list.add(new FoldSlotDragNgBehavior("x-foldview-slot-drag-ng"));

        list.add(new ViewpagerNgBehavior("x-viewpager-ng"));
        list.add(new TabbarBehavior("x-tabbar"));
        list.add(new TabbarProBehavior("x-tabbar-pro"));
        return list;
    }
}
