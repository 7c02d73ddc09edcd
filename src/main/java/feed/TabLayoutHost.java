package feed;

import com.bytedance.ies.xelement.viewpager.LynxTabBarView;

/** Takes the tab bar element a view pager view follows. */
public interface TabLayoutHost extends TabLayoutOwner {
    void setTabLayout(LynxTabBarView tabBar);

    /** Whether the tab bar element sits inside the pager itself. */
    void setTabBarElementAdded(boolean added);
}
