package app.feed;

import android.util.Base64;

import com.bytedance.common.wschannel.model.WsChannelMsg;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The listener NetworkStateHolder puts on both IM websocket flows: each received frame goes to the
 * page the way ConnectStateReporter hands on connection states, as a "ws.onMessage" event for
 * channel 1340 (on the event bus, or into the push while one is showing). The frame's payload is
 * sent as base64, the form the page's own sends may use (IMServiceImpl, dataType "base64").
 */
public final class WsMessageForwarder implements WsChannelMessageListener {
    @Override
    public void onMessage(WsChannelMsg message) {
        byte[] payload = message.L();
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("channelID", Integer.valueOf(1340));
        map.put("payload", payload != null ? Base64.encodeToString(payload, Base64.NO_WRAP) : "");
        map.put("dataType", "base64");
        if (!PushNotifier.isPushShowing()) {
            EventBus.post(EventFactory.newEvent("ws.onMessage", map));
        } else {
            PushNotifier.updatePush(EventFactory.newRecord("ws.onMessage", map));
        }
    }
}
