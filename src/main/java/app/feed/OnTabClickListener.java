package app.feed;

/**
 * Tab 点击监听器接口
 */
public interface OnTabClickListener {
    
    /**
     * Tab 被选中
     */
    void onTabSelected(BaseBottomTabItem tabItem);
    
    /**
     * 判断 Tab 切换
     * @return true 表示允许切换
     */
    boolean interceptTabSwitch(BaseBottomTabItem fromTab, BaseBottomTabItem toTab);
}
