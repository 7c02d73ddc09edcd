/*
 * Turns a connection state into a readable name and sends it as a ws.onConnected record with the
 * fixed channel ID 1340. The record goes either onto the event bus or into the push that is
 * showing. Separately, when the real API is in use, the state's code is also dispatched to the app
 * event registry.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ConnectStateReporter {
    public static void reportState(ConnectionState state) {
        String stateName;
        switch(state) {
            case CONNECTING: {
                stateName = "connecting";
                break;
            }
            case CONNECTED: {
                stateName = "connected";
                break;
            }
            case CONNECT_CLOSED: {
                stateName = "connect closed";
                break;
            }
            case CONNECT_FAILED: {
                stateName = "connect failed";
                break;
            }
            case CONNECTION_UNKNOWN: {
                stateName = "unknown";
                break;
            }
            default: {
                // A state outside the five listed ones throws here, before anything is sent.
                throw new UnmatchedBranchException();
            }
        }

        // Only one destination gets the record: the event bus when no push is showing, otherwise
        // the push update.
        if(!PushNotifier.isPushShowing()) {
            Map map = new LinkedHashMap();
            map.put("channelID", Integer.valueOf(1340));
            map.put("state", stateName);
            EventBus.post(EventFactory.newEvent("ws.onConnected", map));
        }
        else {
            Map pushMap = new LinkedHashMap();
            pushMap.put("channelID", Integer.valueOf(1340));
            pushMap.put("state", stateName);
            PushNotifier.updatePush(EventFactory.newRecord("ws.onConnected", pushMap));
        }

        if(LocalTestApiProvider.isRealApi()) {
            // This sends the raw state code, not the readable name.
            AppEventCenter.INSTANCE.getRegistry().dispatchEvent(new KeyValuePair("im_ws_status", state.code));
        }
    }
}
