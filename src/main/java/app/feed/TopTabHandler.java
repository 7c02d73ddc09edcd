package app.feed;

/**
 * Tab 点击监听器
 */
public interface TopTabHandler {
    
    /**
     * 判断是否可以切换 Tab
     * @return true 可以切换，false 拦截
     */
    boolean shouldSwitch(TopTabItem fromTab, TopTabItem toTab);
    
    /**
     * Tab 配置改变回调
     * @param newConfig 新配置
     */
    void onConfigChanged(TopAttachConfig newConfig);
    
    /**
     * 清除选中状态
     */
    void clearSelection();
}
