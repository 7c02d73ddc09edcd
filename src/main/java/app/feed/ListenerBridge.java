package app.feed;

import java.util.ArrayList;
import java.util.List;

/**
 * A bridge listener that stands for a chain of listeners: ContainerBridgeRuntime.addListener adds each
 * listener to this list when the runtime's current listener is one of these.
 */
public class ListenerBridge implements BridgeListener {
    public final List<BridgeListener> listeners = new ArrayList<>();
}
