/*
 * Places the download banner once layout has run. The listener puts the banner near the bottom
 * using the screen height, the status bar and fixed dp margins, and centres it as a 336dp-wide
 * view. It then unregisters itself from the banner's tree observer, so the placement is done on
 * the first layout pass it sees.
 */
package app.feed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public BannerManager bannerManager;
    public Activity activity;

    public BannerLayoutListener(BannerManager manager, Activity host) {
        this.bannerManager = manager;
        this.activity = host;
    }

    @Override
    public final void onGlobalLayout() {
        Activity host = activity;
        int statusHeight = DensityUtils.getStatusBarHeight(host);
        float topMargin = DensityUtils.dpToPx(host, 47.0f);
        float gap = DensityUtils.dpToPx(host, 12.0f);
        float bottomNavOffset = DensityUtils.dpToPx(host, 66.0f);

        View bannerView = bannerManager.bannerView;
        if (bannerView != null) {
            int screenHeight = DensityUtils.getScreenHeight(host);
            // Example: a 2000px screen, an 80px status bar and density 3 (47dp=141, 12dp=36,
            // 66dp=198) give Y = 2000-80-141-36-198 = 1545.
            bannerView.setY(screenHeight - statusHeight - topMargin - gap - bottomNavOffset);
        }

        // center the 336dp wide banner horizontally
        View bannerView2 = bannerManager.bannerView;
        if (bannerView2 != null) {
            int screenWidth = DensityUtils.getScreenWidth(host);
            float targetWidth = DensityUtils.dpToPx(host, 336.0f);
            // Example: a 1080px screen at density 3 makes 336dp = 1008px, so X = (1080-1008)/2 =
            // 36.
            bannerView2.setX((screenWidth - targetWidth) / 2.0f);
        }

        View bannerView3 = bannerManager.bannerView;
        if (bannerView3 != null) {
            ViewTreeObserver viewTreeObserver = bannerView3.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeGlobalOnLayoutListener(this);
            }
        }
    }
}
