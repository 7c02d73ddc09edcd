/*
 * Answers x.onMediaPlay by replying at once, then setting playState on the media player registered
 * for containerId in the share panel map.
 */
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
        // The reply goes out before the lookup, so an unknown container or a cleared reference
        // still counts as success.
        sendResult(resultCallback, new LinkedHashMap(), "");
        String containerId = ParamUtils.getString(bridgeParams, "containerId", "");
        boolean playState = ParamUtils.getBoolean(bridgeParams, "playState", false);
        // The launcher's panel map, keyed by container id.
        Reference<MediaPlayerHandle> cachedItem = (Reference) ShareManager.holder.get().getPanelMap().get(containerId);
        // Entries are held through references. A cleared one yields null and is skipped.
        if (cachedItem != null) {
            MediaPlayerHandle cachedItem2 = cachedItem.get();
            if (cachedItem2 != null) {
                cachedItem2.setPlayState(playState);
            }
        }
    }
}
