/*
 * Parameters of x.unsubscribeEvent: just the event name, the only entry that provideParamList
 * declares.
 */
package app.feed;

import java.util.Collections;
import java.util.List;

public final class UnsubscribeEventParams extends BridgeParams {
    public String eventName;

    @Override
    public final List<String> provideParamList() {
        return Collections.singletonList("eventName");
    }
}
