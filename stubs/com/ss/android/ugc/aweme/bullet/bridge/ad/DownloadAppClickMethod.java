package com.ss.android.ugc.aweme.bullet.bridge.ad;

import app.feed.BaseBridgeMethod2;
import app.feed.BridgeRuntime;
import app.feed.MapListener;
import app.feed.MapReader;

import java.util.LinkedHashMap;

/**
 * Plain stand-in for the ad bridge method download_app_click, which starts the download of an advertised app: ad app downloads are not in this build, so every call is answered with a failure (code 0) and nothing is downloaded.
 */
public final class DownloadAppClickMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "download_app_click";
    }

    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
        BaseBridgeMethod2.sendResponse(callback, 0, "not supported", new LinkedHashMap<>());
    }
}
