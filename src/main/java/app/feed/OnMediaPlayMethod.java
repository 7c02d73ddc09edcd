package app.feed;

import java.lang.ref.Reference;
import java.util.LinkedHashMap;

public final class OnMediaPlayMethod extends BaseBridgeMethod2 {
    public final String name = "x.onMediaPlay";

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void handle(MapReader bridgeParams, MapListener resultCallback, BridgeRuntime bridgeScope) {
        sendResult(resultCallback, new LinkedHashMap(), "");
        String containerId = ParamUtils.getString(bridgeParams, "containerId", "");
        boolean playState = ParamUtils.getBoolean(bridgeParams, "playState", false);
        Reference<CachedItem> cachedItem = (Reference) ShareManager.holder.getInstance().getMap().get(containerId);
        if (cachedItem != null) {
            CachedItem cachedItem2 = cachedItem.get();
            if (cachedItem2 != null) {
                cachedItem2.setPlayState(playState);
            }
        }
    }
}
