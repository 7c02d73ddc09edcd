/*
 * Replies with {"result": true} only when the live wallpaper service can be obtained from the
 * registry and reports the entrance as shown in settings; otherwise the result is false.
 */
package app.feed;

import com.bytedance.tiktok.go.live.wallpaper.api.ILiveWallpaperService;

import kotlin.Pair;

public final class WallpaperEntranceMethod extends BaseBridgeMethod2 {
    @Override
    public final void handle(MapReader params, MapListener callback, BridgeRuntime x) {
        ServiceManager serviceManager = EmptyRegistryHolder.registry;
        Object service = null;
        try {
            service = serviceManager.getService(ILiveWallpaperService.class, false);
        } catch (Throwable th) {
            // a missing service leaves the entrance hidden
        }
        // A lookup that returns null and one that throws both leave service null, and the cast
        // keeps it null, so either way the result is false.
        ILiveWallpaperService serv = (ILiveWallpaperService) service;
        boolean isShow = serv != null ? serv.isShowWallpaperEntranceInSettings() : false;
        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair("result", isShow);
        BaseBridgeMethod2.sendResult(callback, MapUtils.mapOf(pairs), "");
    }

    @Override
    public final String getName() {
        return "x.isShowWallpaperEntranceInSettings";
    }
}
