package com.bytedance.tiktok.go.live.wallpaper.api;

import android.app.Activity;

import app.feed.DownloadTaskListener;
import app.feed.EmptyRegistryHolder;
import app.feed.LiveWallpaperLaunchTask;
import app.feed.LiveWallpaperManager;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * The service registered while the wallpaper plugin is absent: each call goes to the plugin's
 * service once it is registered, and does nothing (or answers "none") before that.
 */
public final class DefaultLiveWallpaperService implements ILiveWallpaperService {

    /** Registers the plugin's implementation if the plugin is installed and it is missing. */
    public void realInit() {
        LiveWallpaperManager.ensureImplInstalled();
    }

    /** The plugin's service, or null while only this default is registered. */
    public ILiveWallpaperService getRealService() {
        ILiveWallpaperService service = EmptyRegistryHolder.registry.getServiceIfPresent(ILiveWallpaperService.class);
        return service instanceof DefaultLiveWallpaperService ? null : service;
    }

    @Override
    public void gotoLiveWallpaper(Activity activity, boolean forceSwitch, String source) {
        LiveWallpaperManager.tryRunWhenReady(new LiveWallpaperLaunchTask(this, activity, forceSwitch, source));
    }

    @Override
    public boolean trySetWallpaper(Activity activity, String path, String title) {
        ILiveWallpaperService real = getRealService();
        return real != null && real.trySetWallpaper(activity, path, title);
    }

    @Override
    public void setProgressPublisher(DownloadTaskListener publisher) {
        ILiveWallpaperService real = getRealService();
        if (real != null) {
            real.setProgressPublisher(publisher);
        }
    }

    @Override
    public void setLaunchFromWallpaper() {
        ILiveWallpaperService real = getRealService();
        if (real != null) {
            real.setLaunchFromWallpaper();
        }
    }

    @Override
    public boolean isShowWallpaperEntranceInSettings() {
        ILiveWallpaperService real = getRealService();
        return real != null && real.isShowWallpaperEntranceInSettings();
    }

    @Override
    public void addAweme(Aweme aweme) {
        ILiveWallpaperService real = getRealService();
        if (real != null) {
            real.addAweme(aweme);
        }
    }

    @Override
    public void removeAweme(Aweme aweme) {
        ILiveWallpaperService real = getRealService();
        if (real != null) {
            real.removeAweme(aweme);
        }
    }

    @Override
    public int showLiveWallpaperState(Aweme aweme) {
        ILiveWallpaperService real = getRealService();
        return real != null ? real.showLiveWallpaperState(aweme) : 0;
    }
}
