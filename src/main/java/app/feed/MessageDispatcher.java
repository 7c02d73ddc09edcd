package app.feed;

import com.bytedance.ies.web.jsbridge2.TimeLineEvent;

import java.util.List;
import java.util.Set;

/**
 * Decides the level a bridge call is allowed at. Public methods are open to every page; any other
 * level needs a grant this dispatcher does not hold, so such calls are refused.
 */
public final class MessageDispatcher {
    public final HostContext hostContext;
    public final Set<String> hostOnlyNames;
    public final Set<String> secondaryNames;
    public final BridgeCore core = JsBridge.core;

    public MessageDispatcher(HostContext hostContext, Set<String> hostOnlyNames, Set<String> secondaryNames) {
        this.hostContext = hostContext;
        this.hostOnlyNames = hostOnlyNames;
        this.secondaryNames = secondaryNames;
    }

    /** The level the call runs at, or null when it is refused. */
    public CallStatus dispatch(boolean debugMode, String namespace, BridgeMethodBase method, List<TimeLineEvent> timeline) {
        return method.getPermissionGroup() == CallStatus.PUBLIC ? CallStatus.PUBLIC : null;
    }
}
