/*
 * Handles a click on a top tab. An unselected tab is selected in the holder only when its
 * TopTabHandler allows it. A click on the tab that is already selected invokes the supplied
 * action.
 */
package app.feed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Tab 点击监听器（条件执行）
 */
public final class ConditionalTabClickListener implements View.OnClickListener {
    
    public AnimatedTabView tab;
    public Function0 action;
    public TopTabHolder tabBar;
    
    public ConditionalTabClickListener(
        AnimatedTabView tab,
        Function0 action,
        TopTabHolder tabBar
    ) {
        this.tab = tab;
        this.action = action;
        this.tabBar = tabBar;
    }
    
    @Override
    public final void onClick(View view) {
        if (!tab.selected) {
            // 切换 Tab
            AnimatedTabView currentTab = tabBar.selectedTab;
            TopTabHandler handler = tabBar.tabClickListener;
            
            // A null handler blocks the switch entirely. In the other branch, the action runs on
            // every repeat click, with no throttling.
            if (handler != null && handler.shouldSwitch(tab, currentTab)) {
                // 允许切换
                tabBar.selectTab(tab);
            }
        } else {
            // 已选中，执行操作
            action.invoke();
        }
    }
}
