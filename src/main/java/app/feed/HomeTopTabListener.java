package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * TopTabBar 监听器
 */
public interface HomeTopTabListener {
    
    /**
     * 是否可以切换 Tab
     */
    boolean canSwitch(TopTabItem fromTab, TopTabItem toTab, Function0<Unit> callback);
    
    /**
     * 刷新数据
     */
    void refresh();
    
    /**
     * Tab 配置改变
     */
    void onConfigChanged(TopAttachConfig newConfig);
}
