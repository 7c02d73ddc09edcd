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
    /**
     * Answers a request before it is dispatched; an auth error result (code -1, -11 or -12) stops
     * it. By default nothing is answered, so every request goes on.
     */
    public Resolver resolver = request -> null;
    /** Decides whether a request may be dispatched at all; by default every request is allowed. */
    public Interceptor interceptors = (request, context) -> new InterceptResult(true, null);
    /** The methods that go to the strict invoker, by name. */
    public final java.util.Set<String> authMethods = new java.util.HashSet<>();

    /** Whether the request needs authorisation: a strict invoker is set and its method is listed. */
    public boolean needsAuth(BridgeRequest request) {
        return strict != null && authMethods.contains(request.getMethod());
    }

    public interface Resolver {
        BridgeResult resolve(BridgeRequest request);
    }

    public interface Interceptor {
        InterceptResult intercept(BridgeRequest request, BridgeContext2 context);
    }
}
