/*
 * Reports two flags from the home page service obtained with argument false: hasLoginState as
 * visibility and isSecondaryPage as interaction.
 */
package app.feed;

import com.ss.android.ugc.aweme.HomePageServiceImpl;

/**
 * 主页状态管理
 */
public final class HomePageStatus {
    public static boolean isHomePageVisible() {
        return HomePageServiceImpl.getHomePageService(false).hasLoginState();
    }

    public static boolean isHomePageInteracting() {
        return HomePageServiceImpl.getHomePageService(false).isSecondaryPage();
    }
}
