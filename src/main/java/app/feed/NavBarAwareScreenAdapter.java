/*
 * Chooses and stores a screen adaptation plan, then sizes video views with it. computeAndSavePlan
 * compares the height of a frame at full screen width and 16:9 against the screen height, after
 * subtracting the status bar, the default navigation bar and any measured navigation bar. It
 * stores the plan and the measured height in Keva. getAdaptedHeight and getTopInset turn the
 * stored plan into an available height and top offset, and applyScreenSizeCompat uses those to fit
 * a video. Until a plan is computed, getAdaptPlan returns 0 and getNaviBarHeight returns -1.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.zhiliaoapp.musically.tg.R;

public final class NavBarAwareScreenAdapter {
    public static final NavBarAwareScreenAdapter INSTANCE = new NavBarAwareScreenAdapter();
    public static final LazyValue appContext = LazyFactory.lazy(LambdaTable.get(294));
    public static final Keva repo = KevaImpl.getRepo("screen_adapt_repo", 0);

    public final synchronized int getNaviBarHeight() {
        return repo.getInt("key_navibar_height", -1);
    }

    public static Context getAppContext() {
        return (Context) appContext.getValue();
    }

    public static boolean isTallerThan16x9(int width, int height) {
        // Cross-multiplied to avoid division. 1080x2340 gives 21060 > 17280, so it is taller;
        // 1080x1920 gives equal products, so exactly 16:9 is not taller.
        return height * 9 > width * 16;
    }

    public static int getDefaultNavBarHeight() {
        return NavBarAwareScreenAdapter.getAppContext().getResources().getDimensionPixelSize(R.dimen.ny);
    }

    // Picks a layout plan from how a 16:9 frame fits around the status and navigation bars
    public final synchronized void computeAndSavePlan(int naviBarHeight) {
        int screenHeight = DisplayUtils.getScreenHeight(getAppContext());
        int screenWidth = DisplayUtils.getScreenWidth(getAppContext());
        int statusBarHeight = DisplayUtils.getStatusBarHeight();
        int defaultNavBar = getDefaultNavBarHeight();
        // Integer division truncates; a screen 1080 pixels wide gives 1920.
        int expectedHeight = (screenWidth * 16) / 9;
        int plan;
        // A zero height leads to plans 0 to 3, which subtract only the status bar and the default
        // bar. A nonzero height leads to plans 4 to 7, which first subtract the measured bar.
        if (naviBarHeight == 0) {
            int availableHeight = screenHeight - statusBarHeight;
            // Example: with a 1080x2340 screen, an 80 status bar and a 130 default bar, available
            // is 2260. Since 1920 <= 2130, the plan is 1.
            if (expectedHeight <= availableHeight - defaultNavBar) {
                plan = 1;
            } else if (expectedHeight <= availableHeight && expectedHeight <= screenHeight - defaultNavBar) {
                // Reached when the frame fits after removing either the status bar or the default
                // bar, but not both. A status bar shorter than the default bar picks plan 2;
                // otherwise plan 3.
                plan = statusBarHeight < defaultNavBar ? 2 : 3;
            } else if (expectedHeight <= screenHeight - defaultNavBar) {
                plan = 2;
            } else if (expectedHeight > availableHeight) {
                plan = 0;
            } else {
                plan = 3;
            }
        } else {
            int contentHeight = screenHeight - naviBarHeight;
            // Plans 4 to 6 mirror plans 1 to 3, using contentHeight in place of the screen height.
            // A frame at least as tall as contentHeight gets plan 7.
            if (expectedHeight < contentHeight) {
                int contentMinusStatus = contentHeight - statusBarHeight;
                if (expectedHeight <= contentMinusStatus - defaultNavBar) {
                    plan = 4;
                } else if (expectedHeight <= contentMinusStatus && expectedHeight <= contentHeight - defaultNavBar) {
                    plan = statusBarHeight < defaultNavBar ? 5 : 6;
                } else if (expectedHeight <= contentHeight - defaultNavBar) {
                    plan = 5;
                } else if (expectedHeight > contentMinusStatus) {
                    plan = 7;
                } else {
                    plan = 6;
                }
            } else {
                plan = 7;
            }
        }
        CreativeToolLog.debug("FullScreen plan=" + plan + ",screenHeight=" + screenHeight + ",screenWidth=" + screenWidth + ",statusBarHeight=" + statusBarHeight + ",naviBarHeight=" + naviBarHeight);
        // Plans 4 to 7 later read this stored height back through getNaviBarHeight.
        repo.storeInt("key_adapt_plan", plan);
        repo.storeInt("key_navibar_height", naviBarHeight);
    }

    public final synchronized int getAdaptPlan() {
        return repo.getInt("key_adapt_plan", 0);
    }

    /**
     * Does nothing when either video dimension is 0 or the params are null, which also keeps the
     * divisions below from dividing by zero.
     */
    public final void applyScreenSizeCompat(View view, ViewGroup.MarginLayoutParams marginLayoutParams, int videoWidth, int videoHeight) {
        if (videoWidth != 0 && videoHeight != 0) {
            if (marginLayoutParams != null) {
                CreativeToolLog.debug("ScreenSizeCompat: originLayoutParams [" + marginLayoutParams.width + ", " + marginLayoutParams.height + "]");
                int screenHeight = DisplayUtils.getScreenHeight(app.feed.NavBarAwareScreenAdapter.INSTANCE.getAppContext());
                int screenWidth = DisplayUtils.getScreenWidth(app.feed.NavBarAwareScreenAdapter.INSTANCE.getAppContext());
                boolean isTaller = app.feed.NavBarAwareScreenAdapter.INSTANCE.isTallerThan16x9(screenWidth, screenHeight);
                int topInset = 0;
                int adaptedHeight = screenHeight;
                // On screens no taller than 16:9 the plan is ignored, which means no top inset and
                // the full screen height.
                if (isTaller) {
                    topInset = this.getTopInset();
                    int defaultNavBarHeight = app.feed.NavBarAwareScreenAdapter.INSTANCE.getDefaultNavBarHeight();
                    adaptedHeight = this.getAdaptedHeight(defaultNavBarHeight);
                }
                if (ScreenRatioChecker.isLongScreen(videoWidth, videoHeight)) {
                    // A long video fills the adapted height, and its width follows the ratio,
                    // centered. For example, a 1080x1920 video in 2130 pixels gets width 1198 and
                    // left margin -59 on a 1080-wide screen.
                    marginLayoutParams.height = adaptedHeight;
                    marginLayoutParams.topMargin = topInset;
                    marginLayoutParams.width = (adaptedHeight * videoWidth) / videoHeight;
                    marginLayoutParams.leftMargin = (DisplayUtils.getScreenWidth(NavBarAwareScreenAdapter.getAppContext()) - marginLayoutParams.width) / 2;
                } else {
                    // Otherwise the video fills the screen width and is centered vertically in the
                    // adapted height below topInset. For example, a 1920x1080 video 1080 pixels
                    // wide gets height 607.
                    marginLayoutParams.width = screenWidth;
                    marginLayoutParams.height = (screenWidth * videoHeight) / videoWidth;
                    int centeredTop = topInset +  ((adaptedHeight - marginLayoutParams.height) / 2);
                    marginLayoutParams.topMargin = centeredTop;
                    // A video taller than the adapted height gives a negative offset, which is
                    // clamped to 0.
                    if (centeredTop < 0) {
                        marginLayoutParams.topMargin = 0;
                    }
                    marginLayoutParams.leftMargin = 0;
                }
                CreativeToolLog.debug("ScreenSizeCompat: surfaceView height:" + marginLayoutParams.height + ", width:" + marginLayoutParams.width + ",plan=" + this.getAdaptPlan() + " videoWidth\uff1a" + videoWidth + " x " + videoHeight + ", topMargin=" + marginLayoutParams.topMargin);
                marginLayoutParams.setMarginStart(marginLayoutParams.leftMargin);
                // Force a layout pass even when the size is unchanged
                if (marginLayoutParams.height == view.getHeight() && marginLayoutParams.width == view.getWidth()) {
                    marginLayoutParams.height++;
                }
                view.setLayoutParams(marginLayoutParams);
            }
        }
    }
    /**
     * Plans 1 to 3 subtract the status bar, the passed height, or both from the screen height.
     * Plans 4 to 6 also subtract the stored height. Plan 7 subtracts only the stored height, and
     * only on screens taller than 16:9. Any other plan returns the full height.
     */
    public final int getAdaptedHeight(int navBarHeight) {
        int statusBarHeight = DisplayUtils.getStatusBarHeight();
        int screenHeight = DisplayUtils.getScreenHeight(NavBarAwareScreenAdapter.getAppContext());
        switch (getAdaptPlan()) {
            case 1: return screenHeight - statusBarHeight - navBarHeight;
            case 2: return screenHeight - navBarHeight;
            case 3: return screenHeight - statusBarHeight;
            case 4: return screenHeight - getNaviBarHeight() - statusBarHeight - navBarHeight;
            case 5: return screenHeight - getNaviBarHeight() - navBarHeight;
            case 6: return screenHeight - getNaviBarHeight() - statusBarHeight;
            case 7: return NavBarAwareScreenAdapter.isTallerThan16x9(DisplayUtils.getScreenWidth(NavBarAwareScreenAdapter.getAppContext()), screenHeight) ? screenHeight - getNaviBarHeight() : screenHeight;
            default: return screenHeight;
        }
    }

    /**
     * Plans 1, 3, 4 and 6, whose heights exclude the status bar, offset the view by its height;
     * every other plan gives 0.
     */
    public final int getTopInset() {
        int statusBarHeight = DisplayUtils.getStatusBarHeight();
        int plan = getAdaptPlan();
        return (plan == 1 || plan == 6 || plan == 3 || plan == 4) ? statusBarHeight : 0;
    }
}
