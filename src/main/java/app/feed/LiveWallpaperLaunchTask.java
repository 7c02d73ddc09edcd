/*
 * A runnable that initialises the default live wallpaper service and opens the live wallpaper
 * screen through its real delegate.
 */
package app.feed;

import android.app.Activity;

import com.bytedance.tiktok.go.live.wallpaper.api.DefaultLiveWallpaperService;
import com.bytedance.tiktok.go.live.wallpaper.api.ILiveWallpaperService;

public final class LiveWallpaperLaunchTask implements Runnable {
    public Activity activity;
    public DefaultLiveWallpaperService service;
    public boolean forceSwitch;
    public String source;

    /**
     * The boolean and string arguments are stored as forceSwitch and source, then passed unchanged
     * to gotoLiveWallpaper.
     */
    public LiveWallpaperLaunchTask(DefaultLiveWallpaperService service, Activity activity, boolean isLandscape, String pageType) {
        this.service = service;
        this.activity = activity;
        this.forceSwitch = isLandscape;
        this.source = pageType;
    }

    @Override
    public final void run() {
        // realInit runs before getRealService, so the delegate is looked up after initialisation.
        // A null delegate means nothing opens.
        this.service.realInit();
        ILiveWallpaperService delegate = this.service.getRealService();
        if (delegate != null) {
            delegate.gotoLiveWallpaper(this.activity, this.forceSwitch, this.source);
        }
    }
}
