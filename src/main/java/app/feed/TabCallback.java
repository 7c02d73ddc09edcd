package app.feed;

/**
 * Tab 回调接口
 */
public interface TabCallback {
    
    /**
     * 当前 Tab 是否可用
     */
    boolean isAvailable();
    
    /**
     * Tab 事件回调
     */
    void onTabEvent(BaseBottomTabItem item, int eventType, Object data);
    
    /**
     * 重置 Tab 状态
     */
    void reset();
}
