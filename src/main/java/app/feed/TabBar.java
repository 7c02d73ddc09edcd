package app.feed;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zhiliaoapp.musically.tg.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 底部导航栏容器
 * 
 * 核心功能：
 * 1. Tab 注册/管理
 * 2. Tab 选中状态管理
 * 3. Tab 点击事件分发
 * 4. Tab 样式更新
 */
public final class TabBar extends LinearLayout {
    
    // Tab 数据映射
    public final Map<String, BaseBottomTabItem> tabs = new LinkedHashMap();
    public final Map<String, Integer> tabIndexes = new LinkedHashMap();
    
    // 当前选中的 Tab
    public TabItemView selectedTab;
    
    // Tab 点击回调
    public OnTabClickListener onTabClickListener;
    
    // Tab 事件回调
    public final Map<String, TabCallback> tabCallbacks = new LinkedHashMap();
    
    // 分割线
    public final View divider;
    
    // Tab 容器
    public final LinearLayout tabRow;
    
    public TabBar(Context context, AttributeSet attrs) {
        this(context, attrs, (byte) 0);
    }
    
    public TabBar(Context context, AttributeSet attrs, byte flags) {
        this(context, attrs, '\u0000');
    }
    
    public TabBar(Context context, AttributeSet attrs, char mask) {
        super(context, attrs, 0);
        
        // 创建分割线
        View div = new View(context);
        div.setBackgroundResource(R.color.p1);
        div.setAlpha(0.2F);
        
        int dividerHeight = Math.max(MathUtils.roundToInt(BoxedDpConverter.toPx(Double.valueOf(0.5))), 1);
        android.widget.LinearLayout.LayoutParams divParams = new android.widget.LinearLayout.LayoutParams(
            -1,
            dividerHeight
        );
        div.setLayoutParams(divParams);
        this.divider = div;
        
        // 创建 Tab 容器
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        android.widget.LinearLayout.LayoutParams rowParams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        row.setLayoutParams(rowParams);
        this.tabRow = row;
        
        // 初始化布局
        this.setOrientation(LinearLayout.VERTICAL);
        this.removeAllViews();
        this.addView(div);
        this.addView(row);
        this.setBackgroundResource(R.color.pa);
    }
    
    // ========== 公共方法 ==========
    
    public final BaseBottomTabItem getTabByKey(String key) {
        return this.tabs.get(key);
    }
    
    public final BaseBottomTabItem getTabAt(int index) {
        Map<String, Integer> filtered = new LinkedHashMap();
        Set<Map.Entry<String, Integer>> entrySet = this.tabIndexes.entrySet();
        
        Iterator<Map.Entry<String, Integer>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> entry = iterator.next();
            if (((Number) entry.getValue()).intValue() == index) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }
        
        String key = (String) CollectionReadUtils.firstOrNull(filtered.keySet());
        return key == null ? null : this.getTabByKey(key);
    }
    
    public final void selectTab(TabItemView tabView) {
        BottomTabConfig data = tabView.data;
        int badgeState = data != null ? data.badgeCount : 1;
        
        this.selectedTab = tabView;
        tabView.setSelectedState(true, badgeState);
        applyTabStyle(this.divider, badgeState);
        
        int bgRes = badgeState == 1 ? R.color.pa : R.color.n9;
        this.setBackgroundResource(bgRes);
        
        refreshTabStates(this);
    }
    
    // ========== 内部方法 ==========
    
    public static final void addTab(
        TabBar tabBar,
        BaseBottomTabItem tabItem,
        BottomTabConfig data,
        boolean selected,
        int position
    ) {
        tabBar.tabs.put(data.name, tabItem);
        
        if (TabItemUtils.isTypeNone(data) && selected) {
            tabBar.selectedTab = tabItem instanceof TabItemView 
                ? (TabItemView) tabItem 
                : null;
        }
        
        tabItem.data = data;
        
        if (tabItem.matchesData(data)) {
            tabItem.bind(data, selected, position);
        }
    }
    
    public static void dispatchTabEvent(
        BaseBottomTabItem tabItem,
        TabCallback callback,
        int eventType,
        Object eventData
    ) {
        callback.onTabEvent(tabItem, eventType, eventData);
    }
    
    public static void applyTabStyle(View divider, int state) {
        if (state == 1) {
            divider.setBackgroundResource(R.color.nv);
            divider.setAlpha(1.0F);
        } else {
            divider.setBackgroundResource(R.color.p1);
            divider.setAlpha(0.2F);
        }
    }
    
    public static final void refreshTabStates(TabBar tabBar) {
        Collection<BaseBottomTabItem> tabItems = tabBar.tabs.values();
        
        for (BaseBottomTabItem tabItem : tabItems) {
            String tabName = null;
            BottomTabConfig data = tabItem.data;
            if (data != null) {
                tabName = data.name;
            }
            
            String selectedKey = null;
            BaseBottomTabItem selectedTabItem = tabBar.selectedTab;
            if (selectedTabItem != null) {
                BottomTabConfig selectedData = selectedTabItem.data;
                if (selectedData != null) {
                    selectedKey = selectedData.name;
                }
            }
            
            if (!TextUtils.equals(tabName, selectedKey)) {
                int badgeState = getSelectedType(tabBar);
                tabItem.setSelectedState(false, badgeState);
            }
        }
    }
    
    public static final int getSelectedType(TabBar tabBar) {
        BaseBottomTabItem currentTab = tabBar.selectedTab;
        if (currentTab != null) {
            BottomTabConfig data = currentTab.data;
            if (data != null) {
                return data.badgeCount;
            }
        }
        return 1;
    }
    
    // ========== Override 方法 ==========
    
    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        
        Collection<BaseBottomTabItem> tabItems = this.tabs.values();
        Iterator<BaseBottomTabItem> iterator = tabItems.iterator();
        while (iterator.hasNext()) {
            BaseBottomTabItem tabItem = iterator.next();
            tabItem.setEnabled(enabled);
        }
    }
    
    // ========== Setter ==========
    
    public final void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }
}
