/*
 * Bundles one container's bridge state with static flags and lists that all instances share; the
 * state is an EventHub whose bridgeContext holds the router, dispatcher, interceptors, listeners
 * and hooks, plus a fallback dispatcher, pending events and an EventRegistry. initialize sets the
 * environment, binds a callback, tells the existing event handlers to complete, stamps the
 * container id, switches the platform type to Worker and wires the EventRegistry into the router.
 * The add methods then append to collections inside that same bridge context.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.json.JSONObject;

public final class ContainerBridgeRuntime {
    public static DispatchListener settings;
    public static TrueResultPoster defaults = new TrueResultPoster();
    public static boolean autoRegister = true;
    public static boolean cacheEnabled = true;
    public static final ArrayList<String> events = new ArrayList<>();
    public static boolean strict = true;
    public static boolean defaultScope = true;
    public static final ArrayList<String> datas = new ArrayList<>();
    public final EventHub context = new EventHub();
    public BridgeFallbackDispatcher fallback = new BridgeFallbackDispatcher();
    public final List<Pair<String, JSONObject>> pendingEvents = new ArrayList<>();
    public final EventRegistry scope = new EventRegistry();

    public ContainerBridgeRuntime() {
    }

    /**
     * Registers cls with the dispatcher's ModelRegistry for platform type ALL, but only when the
     * context has a host and a dispatcher; otherwise the call has no effect. The cast to a
     * ParamModel subclass is unchecked.
     */
    public static void notifyClassUsage(ContainerBridgeRuntime BridgeRuntime, Class<?> cls) {
        BridgePlatformType PlatformType = BridgePlatformType.ALL;
        if (BridgeRuntime.context.bridgeContext.getHost() != null) {
            ProcessorDispatcher dispatcher = BridgeRuntime.context.bridgeContext.processorDispatcher;
            if (dispatcher != null) {
                dispatcher.loader.register((Class<? extends ParamModel>) cls, PlatformType);
            }
        }
    }

    public final void initialize(BridgeEnvironment environment, String str) {
        ContainerBridgeContext context = this.context.bridgeContext;
        context.environment = environment;
        BridgeRuntimeBindCallback callback = new BridgeRuntimeBindCallback(context);
        context.setCallback(callback);
        // Every handler already attached is told to complete before the new container id and
        // platform type are written.
        for (BridgeEventHandler detachHandler : context.eventHandlers) {
            detachHandler.onComplete();
        }
        context.containerId = str;
        context.platformType = BridgePlatformType.Worker;
        // The container id ends up in three places: the context field, the params map under
        // "containerId", and the EventRegistry.
        context.params.put("containerId", str);
        this.scope.containerId = str;
        // The registry is bound to this runtime and given an EmptyHandlerB for EventTypeKey before
        // the router receives it as its hook.
        this.scope.bind(this);
        this.scope.register(EventTypeKey.class, new EmptyHandlerB());
        ProcessorRouter router = this.context.bridgeContext.router;
        // attachHook stores the registry as the router's hook and as the config of its lazily
        // created ProviderManager; the EventHub is then given the router.
        router.attachHook(this.scope);
        this.context.attachRouter(router);
    }

    public final void addInterceptor(BridgeCallInterceptor interceptor2) {
        this.context.bridgeContext.interceptors.add(interceptor2);
    }

    public final void addListener(BridgeListener listener) {
        // The listener is added only when the current chain is a ListenerBridge; with any other
        // listener type, or none, the call has no effect.
        BridgeListener chain = this.context.bridgeContext.listenerHolder.listener;
        if (chain instanceof ListenerBridge) {
            ListenerBridge bridge = (ListenerBridge) chain;
            if (bridge != null) {
                bridge.listeners.add(listener);
            }
        }
    }

    public final void addHook(Hook hook) {
        this.context.bridgeContext.hookHolder.hooks.add(hook);
    }
}
