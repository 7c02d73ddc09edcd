package app.feed;

import java.util.List;

public final class NearbyTransferMethod extends BaseBridgeMethod2 {

    @Override
    public final String getName() {
        return "x.nearbyTransfer";
    }

    @Override
    public final void handle(MapReader data, MapListener callback, BridgeRuntime ctx) {
        String action = ParamUtils.getString(data, "action", "");
        NearbyBridge bridge = TransferServiceProxy.INSTANCE.getNearbyBridge();

        switch (action) {
            case "getNearbyTransferStatus":
                new ActionBindingHandler(callback, 76);
                bridge.getNearbyTransferStatus(new ActionBindingHandler(callback, 77));
                break;
            case "getNearbyConnectionStatus":
                new ActionBindingHandler(callback, 78);
                bridge.getNearbyConnectionStatus(new ActionBindingHandler(callback, 70));
                break;
            case "nearbyConnect":
                new ActionBindingHandler(callback, 71);
                bridge.nearbyConnect(new ActionBindingHandler(callback, 72));
                break;
            case "getLocalAweme":
                bridge.getLocalAweme(
                    new ActionBindingHandler(callback, 69),
                    new ActionBindingHandler(callback, 73)
                );
                break;
            case "transferVideos":
                ArrayReader videoList = data.getArray("videos");
                List videos = videoList == null ? null : videoList.toList();

                if (videos == null) {
                    videos = EmptyListHolder.INSTANCE;
                }

                new ActionBindingHandler(callback, 74);
                bridge.transferVideos(
                    videos,
                    new LazyInitializer(callback, 92)
                );
                break;
            case "abortTransferVideos":
                new ActionBindingHandler(callback, 75);
                bridge.abortTransferVideos(new LazyInitializer(callback, 93));
                break;
        }
    }
}
