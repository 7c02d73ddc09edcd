/*
 * Handles a click on a bottom tab. An unselected tab becomes selected only when the bar's
 * OnTabClickListener approves. A click on the tab that is already selected runs a throttled popup
 * task, but only if that tab's operation config is enabled.
 */
package app.feed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tab 点击监听器
 */
public final class BottomTabItemClickListener implements View.OnClickListener {
    
    public TabItemView tab;
    public TabBar tabBar;
    public BottomTabConfig tabData;
    
    public BottomTabItemClickListener(TabItemView tab, TabBar tabBar, BottomTabConfig data) {
        this.tab = tab;
        this.tabBar = tabBar;
        this.tabData = data;
    }
    
    @Override
    public final void onClick(View view) {
        if (!tab.selected) {
            // 切换 Tab
            TabItemView currentTab = tabBar.selectedTab;
            OnTabClickListener listener = tabBar.onTabClickListener;
            
            // With no listener set, the switch never happens. The listener receives the clicked
            // tab first and the current selection second.
            if (listener != null && listener.interceptTabSwitch(tab, currentTab)) {
                // 允许切换
                tabBar.selectTab(tab);
            }
        } else {
            // 已选中，执行操作
            if (tabData.operationConfig.enabled) {
                TabBar bar = tabBar;
                TabItemView item = tab;
                
                if (tabData.operationConfig.enabled) {
                    PopupEventTask task = new PopupEventTask(bar, item, 32);
                    // The throttle may return null, and then the click does nothing.
                    Function0<Unit> action = ThrottleUtils.throttleAction(task);
                    if (action != null) {
                        action.invoke();
                    }
                }
            }
        }
    }
}
