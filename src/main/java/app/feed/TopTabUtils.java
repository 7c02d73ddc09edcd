/*
 * Returns a top tab's title, or an empty string when the tab has no config or a null title.
 */
package app.feed;

/**
 * Top Tab 工具类
 */
public final class TopTabUtils {
    
    /**
     * 获取 Tab 文本内容
     */
    public static final String getTopTabText(TopTabItem tabItem) {
        TopTabConfig data = tabItem.data;
        if (data != null) {
            String title = data.title;
            return title != null ? title : "";
        }
        return "";
    }
}
