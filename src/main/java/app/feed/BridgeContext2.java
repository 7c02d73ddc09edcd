package app.feed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The state one container's bridge dispatches with: the container it serves and its platform,
 * the params handed to calls, the handlers told when the runtime binds, and the invokers requests
 * go to.
 */
public class BridgeContext2 {
    public String containerId;
    public PlatformType2 platformType;
    public final Map<String, Object> params = new LinkedHashMap<>();
    public final List<BridgeEventHandler> eventHandlers = new ArrayList<>();
    /** Routes requests to the processors of this container; the runtime hooks its scope in. */
    public final ProcessorRouter router = new ProcessorRouter();
    /** Set only when processor classes are loaded per container; null otherwise. */
    public ProcessorDispatcher processorDispatcher;
    /** The invoker for requests that need authorisation. */
    public BridgeInvoker strict;
    /** Told before and after each fallback handler runs. */
    public BridgeCallTracker tracker = new BridgeCallTracker();
}
