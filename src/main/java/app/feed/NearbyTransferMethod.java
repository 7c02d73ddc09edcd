/*
 * Bridge method "x.nearbyTransfer" that dispatches on the "action" parameter to the
 * nearby-transfer bridge, passing it wrappers that hold the caller's callback. This handler never
 * calls sendResult itself, so any reply depends on the wrappers given to the bridge. An action not
 * listed matches no case, and the callback is not answered.
 */
package app.feed;

import java.util.List;

public final class NearbyTransferMethod extends BaseBridgeMethod2 {

    @Override
    public final String getName() {
        return "x.nearbyTransfer";
    }

    @Override
    public final void handle(MapReader data, MapListener callback, BridgeRuntime ctx) {
        // A missing action becomes an empty string, which matches no case.
        String action = ParamUtils.getString(data, "action", "");
        NearbyBridge bridge = TransferServiceProxy.INSTANCE.getNearbyBridge();

        switch (action) {
            case "getNearbyTransferStatus":
                new ExposeCallbackHandler(callback, 76);
                bridge.getNearbyTransferStatus(new ExposeCallbackHandler(callback, 77));
                break;
            case "getNearbyConnectionStatus":
                new ExposeCallbackHandler(callback, 78);
                bridge.getNearbyConnectionStatus(new ExposeCallbackHandler(callback, 70));
                break;
            case "nearbyConnect":
                new ExposeCallbackHandler(callback, 71);
                bridge.nearbyConnect(new ExposeCallbackHandler(callback, 72));
                break;
            case "getLocalAweme":
                // This action hands the bridge two wrappers around the same callback, unlike the
                // single-wrapper actions.
                bridge.getLocalAweme(
                    new ExposeCallbackHandler(callback, 69),
                    new ExposeCallbackHandler(callback, 73)
                );
                break;
            case "transferVideos":
                // A missing "videos" array becomes an empty list, so transferVideos always
                // receives a non-null list.
                ArrayReader videoList = data.getArray("videos");
                List videos = videoList == null ? null : videoList.toList();

                if (videos == null) {
                    videos = EmptyList.INSTANCE;
                }

                new ExposeCallbackHandler(callback, 74);
                bridge.transferVideos(
                    videos,
                    new LazyInitializer(callback, 92)
                );
                break;
            case "abortTransferVideos":
                new ExposeCallbackHandler(callback, 75);
                bridge.abortTransferVideos(new LazyInitializer(callback, 93));
                break;
        }
    }
}
