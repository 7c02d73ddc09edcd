// Stand-in for the outside player kit: the event reporter the app provides (L reports an event
// under the kit's own name).
package com.ss.android.ugc.playerkit.simapicommon.reporter;

import org.json.JSONObject;

public interface IEvent {
    void reportEvent(String event, JSONObject params);

    default void L(String event, JSONObject params) {
        reportEvent(event, params);
    }
}
