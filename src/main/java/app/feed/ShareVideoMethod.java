package app.feed;

import java.util.LinkedHashMap;

/**
 * Bridge method x.shareVideo, which would share a video through the share panel: the share panel flow a page can start is not in this build, so every call is answered with a failure (code 0).
 */
public final class ShareVideoMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "x.shareVideo";
    }

    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
        BaseBridgeMethod2.sendResponse(callback, 0, "not supported", new LinkedHashMap<>());
    }
}
