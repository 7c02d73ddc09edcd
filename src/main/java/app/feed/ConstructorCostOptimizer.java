package app.feed;

import com.ss.android.ugc.aweme.websockets.WsManager;

/**
 * Subscribes to websocket channels through the app's IWsService (WsManager): subscribe(key) opens
 * the channel and answers its result, subscribe(key, listener) adds a message listener for it.
 */
public final class ConstructorCostOptimizer {
    public static final ConstructorCostOptimizer INSTANCE = new ConstructorCostOptimizer();

    private ConstructorCostOptimizer() {
    }

    public ChannelCallResult<Boolean> subscribe(ChannelKey key) {
        return WsManager.getInstance().openChannel(key);
    }

    public void subscribe(ChannelKey key, WsChannelMessageListener listener) {
        WsManager.getInstance().addListener(key, listener);
    }
}
