package app.feed;

import java.util.LinkedHashMap;

/**
 * Plain stand-in for the bridge method x.setLiveWallpaper, which sets a video as the device's live wallpaper: the wallpaper service is not in this build (see WallpaperEntranceMethod for the entrance), so every call is answered with a failure (code 0) and the wallpaper is left as it is.
 */
public final class SetLiveWallpaperMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "x.setLiveWallpaper";
    }

    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
        BaseBridgeMethod2.sendResponse(callback, 0, "not supported", new LinkedHashMap<>());
    }
}
