/*
 * Base for top tab views: each holds the TopTabConfig it shows, and subclasses bind it and draw
 * the selected state. Key matching compares against the config's title.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

/**
 * Tab 项基类
 */
public abstract class TopTabItem extends FrameLayout {
    
    public TopTabConfig data;
    
    public TopTabItem(Context context) {
        super(context, null, 0);
    }
    
    /**
     * 判断是否匹配指定的配置 Key
     */
    public final boolean matchesKey(String key) {
        TopTabConfig currentData = this.data;
        // Null data, or a null title, matches only a null key.
        return TextUtils.equals(key, currentData != null ? currentData.title : null);
    }
    
    /**
     * 绑定配置数据
     */
    public abstract void bind(TopTabConfig data, boolean isSelected);
    
    /**
     * 设置选中状态
     */
    public abstract void setSelectedState(boolean selected);
}
