/*
 * Small helpers over bottom tab config: a null-safe tab label and checks of the config's index.
 */
package app.feed;

public final class TabItemUtils {
    
    public static final String getTabText(BaseBottomTabItem tabItem) {
        BottomTabConfig data = tabItem.data;
        if (data != null) {
            String name = data.name;
            return name != null ? name : "";
        }
        return "";
    }
    
    /**
     * data must be non-null. TabBar.addTab records a selected tab as current only when this
     * returns true.
     */
    public static final boolean isTypeNone(BottomTabConfig data) {
        return data.index == 0;
    }
    
    public static final boolean isTypeOne(BottomTabConfig data) {
        return data.index == 1;
    }
}
