package com.bytedance.tiktok.go.live.wallpaper.api;

import android.app.Activity;

import app.feed.DownloadTaskListener;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Live wallpaper feature, served by the wallpaper plugin when it is installed and by
 * DefaultLiveWallpaperService otherwise.
 */
public interface ILiveWallpaperService {
    /** Opens the live wallpaper page; source names the entry, e.g. "plugin". */
    void gotoLiveWallpaper(Activity activity, boolean forceSwitch, String source);

    /** Sets the video at path as the wallpaper; false when it could not be set. */
    boolean trySetWallpaper(Activity activity, String path, String title);

    void setProgressPublisher(DownloadTaskListener publisher);

    void setLaunchFromWallpaper();

    boolean isShowWallpaperEntranceInSettings();

    void addAweme(Aweme aweme);

    void removeAweme(Aweme aweme);

    /** The wallpaper state of aweme shown in the share panel; 0 when it has none. */
    int showLiveWallpaperState(Aweme aweme);
}
