/*
 * Computes screen facts once, when the class is first initialized, from the application's screen
 * size and density.
 */
package app.feed;

import android.app.Application;

public final class ScreenConfig {
    public static final LazyFactoryValue value = LazyFactory.create(StringTable.get(540));
    public static volatile boolean isLargeScreen;
    public static volatile int screenDpi;

    static {
        Application application = AppEnvironmentHolder.application;
        int screenWidth = DensityUtils.getScreenWidth(application);
        // Both sides must exceed their limits strictly. For example, 1920 by 1080 counts as large,
        // while a height of exactly 1280 does not.
        isLargeScreen = DensityUtils.getScreenHeight(application) > 1280 && screenWidth > 720;
        screenDpi = DensityUtils.getScreenDpi(application);
    }
}
