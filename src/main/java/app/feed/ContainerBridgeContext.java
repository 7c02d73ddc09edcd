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
public class ContainerBridgeContext {
    public String containerId;
    public BridgePlatformType platformType;
    /** The container the bridge talks to (for a web page, its WebView's wrapper); null until set. */
    public ContainerHandle containerHandle;
    /** The view of a Lynx page; null for other pages. */
    public LynxHostView lynxView;
    /** The named method scope the page's bridge config asked for; null when it names none. */
    public BridgeMethodScope scope;
    /** Records the states this container's bridge went through (registered strategies, release). */
    public final BridgeStateRecorder stateRecorder = new BridgeStateRecorder();
    /** Takes the calls still pending when the bridge is released; null when none is set. */
    public BridgeInvoker callHandler;
    /** Listeners of the bridge's events; emitEvent hands events to the eventHandlers only. */
    public final List<BridgeListener> eventListeners = new ArrayList<>();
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
    /**
     * Decides whether a request may be dispatched at all: each interceptor added to the list is
     * asked in turn and the first refusal stops the request. With none added every request is
     * allowed.
     */
    public InterceptorList interceptors = new InterceptorList();
    /** The methods that go to the strict invoker, by name. */
    public final java.util.Set<String> authMethods = new java.util.HashSet<>();

    /** The environment the bridge runtime bound this context to (ContainerBridgeRuntime.initialize). */
    public BridgeEnvironment environment;
    /** The callback the bridge runtime installed on this context when it was initialized. */
    public BridgeRuntimeBindCallback callback;
    /** The host this context's container is shown in; null until one is set. */
    public Object host;
    /** The runtime's listener chain; listeners added to the runtime join this list. */
    public final ListenerChainHolder listenerHolder = new ListenerChainHolder();
    /** The hooks added to the runtime. */
    public final HookHolder hookHolder = new HookHolder();

    public Object getHost() {
        return host;
    }

    public void setCallback(BridgeRuntimeBindCallback callback) {
        this.callback = callback;
    }

    public void addHandler(BridgeEventHandler handler) {
        eventHandlers.add(handler);
    }

    /** Whether the request needs authorisation: a strict invoker is set and its method is listed. */
    public boolean needsAuth(BridgeRequest request) {
        return strict != null && authMethods.contains(request.getMethod());
    }

    public interface Resolver {
        BridgeResult resolve(BridgeRequest request);
    }

    public interface Interceptor {
        InterceptResult intercept(BridgeRequest request, ContainerBridgeContext context);
    }

    /** The interceptors of one context, asked in the order they were added. */
    public static final class InterceptorList extends ArrayList<BridgeCallInterceptor> implements Interceptor {
        @Override
        public InterceptResult intercept(BridgeRequest request, ContainerBridgeContext context) {
            for (BridgeCallInterceptor interceptor : this) {
                InterceptResult result = interceptor.intercept(request, context);
                if (result != null && !result.allowed) {
                    return result;
                }
            }
            return new InterceptResult(true, null);
        }
    }

    /** Holds the current listener of the runtime; it starts as an empty ListenerBridge chain. */
    public static final class ListenerChainHolder {
        public BridgeListener listener = new ListenerBridge();
    }

    /** Holds the hooks of the runtime. */
    public static final class HookHolder {
        public final List<Hook> hooks = new ArrayList<>();
    }
}
