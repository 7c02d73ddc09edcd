/*
 * Connects a hybrid container's view to a bridge runtime so page code can call native methods.
 * createComponent does the wiring: it registers the runtime in RuntimeRegistry under the view's
 * hash code, picks the platform and protocol handlers from the view type, installs the legacy
 * registry as a fallback and applies the page's bridge config. Messages, events and capability
 * checks are then forwarded to the container handle captured during that call. destroy flushes
 * pending calls and then undoes the registrations and releases executors and the container, so it
 * belongs after createComponent.
 */
package app.feed

import android.content.Context
import android.webkit.WebView
import com.bytedance.sdk.xbridge.protocol.impl.lynx.LynxBridgeDelegateModule
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

class SparkBridgeComponent : BridgeHost(), SparkComponent {

    /**
     * Invoked by createComponent with the parent container and context once the runtime is wired.
     */
    var lifecycleHook: BridgeComponentCreateHook? = null
    /**
     * Set in createComponent and handed to the legacy registry as its referenceHolder; being weak,
     * it does not keep the container reachable.
     */
    var componentRef: WeakReference<HybridContainer>? = null
    var prepared: Boolean = false
    var released: Boolean = false
    /**
     * Null until createComponent copies the bridge context's container handle; the forwarding
     * methods below do nothing while it is null.
     */
    var container: ContainerHandle? = null
    var runtimeContext = ContainerBridgeRuntime()
    /**
     * createComponent installs it as the "legacy" fallback and sends config registrations to it;
     * destroy releases its executors.
     */
    var legacyRegistry = LegacyRegistry()
    val bundleNames = mutableListOf<String>()
    val preloadNames = mutableListOf<String>()
    var sessionId = mutableListOf<String>()
    val extraNames = mutableListOf<String>()
    val listeners = mutableListOf<BridgeCallInterceptor>()

    companion object {
        // The default bridge methods are registered only once per process
        @JvmField
        var defaultMethodsRegistered = AtomicBoolean(false)
    }

    override fun addPreloadNames(names: List<String>) {
        preloadNames.addAll(names)
    }

    /**
     * Appends without removing duplicates, so a repeated name is kept twice.
     */
    override fun addBundleNames(names: List<String>) {
        bundleNames.addAll(names)
    }

    override fun handleMessage(msg: String) {
        container?.handleMessage(msg)
    }

    /**
     * Passes the event name and detail to each registered event handler.
     */
    override fun emitEvent(event: String, detail: JSONObject) {
        val ctx = runtimeContext.context.bridgeContext
        ctx.eventListeners.forEach { _ ->
        }
        ctx.eventHandlers.forEach { handler ->
            handler.onEvent(event, detail)
        }
    }

    override fun sendEvent(event: String) {
        container?.sendEvent(event)
    }

    /**
     * Always throws an Exception with an empty message, so nothing is reported.
     */
    override fun reportEvent(event: String, data: Map<String, Any>) {
        throw Exception("")
    }

    /**
     * Order matters here: pending calls are sent while the call handler and bridge context are
     * still intact, and only after that are the router caches, scope methods and registry entries
     * torn down.
     */
    override fun destroy() {
        val runtime = runtimeContext
        // Pending calls are flushed to the call handler before release
        for (call in runtime.pendingEvents) {
            // The platform is recomputed for each pending call from the context's platform type;
            // any type not listed maps to Other.
            val platform = when (runtime.context.bridgeContext.platformType) {
                BridgePlatformType.LYNX -> BridgePlatform.Lynx
                BridgePlatformType.WEB -> BridgePlatform.Web
                BridgePlatformType.Worker -> BridgePlatform.Worker
                BridgePlatformType.SDUI -> BridgePlatform.SDUI
                else -> BridgePlatform.Other
            }
            val ctx = runtime.context.bridgeContext
            if (ctx != null) {
                val handler = ctx.callHandler
                if (handler != null) {
                    // Each pending pair becomes a request in the "DEFAULT" namespace, with the
                    // method name taken from first and the params from second; the URL is empty
                    // when no container handle is set.
                    val request = BridgeRequest(runtime.context.bridgeContext)
                    request.methodName = call.first as String
                    request.params = call.second
                    request.namespace = "DEFAULT"
                    request.platform = platform
                    request.url = runtime.context.bridgeContext.containerHandle?.currentUrl() ?: ""
                    handler.handle(request, DefaultCallback(), runtime.context.bridgeContext)
                }
            }
        }
        val dispatcher = runtime.context.bridgeContext.router
        val cache = dispatcher.registry
        for ((_, methodsByName) in cache.cacheByScope) {
            for (method in methodsByName.entries) {
                method.value
            }
        }
        cache.cacheByScope.clear()
        dispatcher.detached = true
        runtime.context.bridgeContext.scope?.methods?.clear()
        runtime.context.bridgeContext.stateRecorder.record("release", "true")
        // Clearing the fallback methods also drops the "legacy" entry that createComponent added.
        runtime.fallback.methods.clear()
        // The registry is keyed by the view's hash code, so the entry is found by its value.
        // Iterating a copy lets the key be removed without touching the live map during the
        // search.
        RuntimeRegistry.runtimes.toList().firstOrNull { it.second == runtime }?.let {
            RuntimeRegistry.runtimes.remove(it.first)
        }
        RuntimeRegistry.runtimes.values
        // The session entry is removed only when a container id has been set on the scope.
        runtime.scope.containerId?.let {
            SessionRegistry.sessions.remove(it)
        }
        val registry = legacyRegistry
        registry.defaultExecutor.release()
        for ((_, executor) in registry.scopedExecutors) {
            executor.release()
        }
        container?.release()
        componentRef?.get()
        released = true
    }

    override fun onPrepare(taskId: Context, parent: HybridContainer, props: ComponentParams) {
    }

    /**
     * The other bridge operations depend on this call, because it creates the registry entry,
     * platform handlers, fallback wiring and container handle. The work is bracketed by the
     * prepare_jsb trace and by the start and end metrics.
     */
    override fun createComponent(taskId: Context, parent: HybridContainer, props: ComponentParams) {
        TraceUtil.begin(parent.pageContext.containerId, "spark.create_component.prepare_jsb")
        parent.pageContext
        val t0 = System.currentTimeMillis()
        Metrics.report(parent.pageContext.containerId, "prepare_jsb_start", t0)
        parent.pageContext.get(NullableTimingRecord::class.java)

        val runtime = runtimeContext
        val view = parent.getContainerView()
        val containerId = parent.pageContext.containerId
        // Keyed by view hash code, so a later component whose view has the same hash replaces this
        // entry.
        RuntimeRegistry.runtimes[view.hashCode()] = runtime
        RuntimeRegistry.runtimes.values
        for (observer in RuntimeRegistry.observers) {
        }
        val bus = runtime.context
        // Each bit enables one web protocol handler
        val webFlags: Int? = 27
        // A Lynx view gets only the Lynx handler; a view that is neither Lynx nor WebView gets no
        // platform type and no handler here.
        if (view is LynxHostView) {
            bus.bridgeContext.lynxView = view
            bus.bridgeContext.platformType = BridgePlatformType.LYNX
            bus.bridgeContext.addHandler(LynxProtocolHandler(bus.bridgeContext))
        } else if (view is WebView) {
            bus.bridgeContext.containerHandle = WebViewWrapper(view)
            bus.bridgeContext.platformType = BridgePlatformType.WEB
            if (webFlags != null) {
                if ((webFlags and 1) == 1) {
                    bus.bridgeContext.addHandler(WebDefaultProtocolHandler(bus.bridgeContext))
                }
                if ((webFlags and 8) == 8) {
                    bus.bridgeContext.addHandler(WebAsyncProtocolHandler(bus.bridgeContext))
                }
                if ((webFlags and 2) == 2) {
                    bus.bridgeContext.addHandler(WebInjectProtocolHandler(bus.bridgeContext))
                }
                if ((webFlags and 4) == 4) {
                    bus.bridgeContext.addHandler(WebPromptProtocolHandler(bus.bridgeContext))
                }
            }
        }
        for (handler in bus.bridgeContext.eventHandlers) {
            handler.onComplete()
        }
        bus.bridgeContext.containerId = containerId
        // The scope receives the bridge context, container id, view and runtime before attachHook
        // below hooks the router to it.
        runtime.scope.register(ContainerBridgeContext::class.java, runtime.context.bridgeContext)
        runtime.scope.containerId = containerId
        runtime.scope.attachView(view)
        runtime.scope.bind(runtime)
        val eventRegistry = runtime.scope
        val fallback = DefaultFallbackHandler()
        // An existing fallback handler is kept; the default one is installed only when none is
        // set.
        if (eventRegistry.fallbackHandler == null) {
            eventRegistry.fallbackHandler = fallback
        }
        runtime.scope.registerDefault(CallInterceptor::class.java, DefaultCallInterceptor())
        runtime.scope.registerDefault(CallReporter::class.java, DefaultCallReporter())
        val dispatcher = runtime.context.bridgeContext.router
        dispatcher.attachHook(runtime.scope)
        dispatcher.fallbacks = runtime.fallback
        runtime.context.attachRouter(dispatcher)

        // runtime.fallback was just set as the router's fallbacks, so this places the legacy
        // registry among them; destroy clears this map.
        runtimeContext.fallback.methods["legacy"] = legacyRegistry
        runtimeContext.context.bridgeContext.stateRecorder.record("registerDownGradeStrategy", "legacy")
        // For a WebView this is the WebViewWrapper created above; for a Lynx view it is whatever
        // handle the bridge context already holds, possibly null.
        container = runtimeContext.context.bridgeContext.containerHandle
        val hostRegistry = runtimeContext.scope
        hostRegistry.register(HybridContainer::class.java, parent)
        ActivityUtils.findActivity(taskId)?.let {
            hostRegistry.attach(it)
        }
        val session = parent.pageContext
        session.put(BridgeHost::class.java, this)
        // The process-wide flag keeps later components from registering the default method classes
        // again.
        if (!defaultMethodsRegistered.get()) {
            ModelRegistrar.register(DefaultBridgeMethod::class.java)
            ModelRegistrar.register(ContainerBridgeMethod::class.java)
            defaultMethodsRegistered.set(true)
        }
        lifecycleHook?.onCreate(parent, taskId)
        val config = session.get(PageBridgeConfig::class.java)
        if (config != null) {
            val schemaConfig = config.schemaConfig()
            if (schemaConfig != null) {
                // A non-empty scope name gets its own BridgeMethodScope backed by the runtime's
                // registry; destroy clears this scope's methods.
                val scopeName = schemaConfig.scopeName()
                if (scopeName != null && scopeName.length != 0) {
                    val scope = BridgeMethodScope(scopeName)
                    scope.registry = runtimeContext.scope
                    runtimeContext.context.bridgeContext.scope = scope
                    for (c in emptyList<Class<*>>()) {
                        ContainerBridgeRuntime.notifyClassUsage(runtimeContext, c)
                    }
                }
            }
            for (c in emptyList<Class<*>>()) {
                ModelRegistrar.register(c, BridgePlatformType.ALL)
            }
            // Each registration goes through dispatchMessage to the legacy registry; a
            // JSONException thrown there leaves createComponent with prepared still false.
            for (registration in config.registrations()) {
                dispatchMessage(registration)
            }
            for (listener in emptyList<BridgeListener>()) {
                runtimeContext.addListener(listener)
            }
            for (c in emptyList<Class<*>>()) {
                runtimeContext.context.bridgeContext.router.registry.getConfig().register(c as Class<out ParamModel>, BridgePlatformType.ALL, "DEFAULT")
            }
            val currentSchemaConfig = config.schemaConfig()
            if (currentSchemaConfig != null) {
                runtimeContext.addListener(SchemaConfigListener(this, currentSchemaConfig))
            }
        }
        componentRef = WeakReference(parent)
        runtimeContext.addListener(ComponentStateListener(this))
        runtimeContext.addListener(ComponentEventListener(this))
        this.prepared = true
        TraceUtil.end(parent.pageContext.containerId, "spark.create_component.prepare_jsb")
        val t1 = System.currentTimeMillis()
        Metrics.report(parent.pageContext.containerId, "prepare_jsb_end", t1)
        parent.pageContext.get(NullableTimingRecord::class.java)

        // Added after prepared is set and the end timing is reported, so this listener is
        // registered last.
        runtimeContext.addListener(ContainerBridgeListener(parent))
        legacyRegistry.referenceHolder = componentRef
        // When the page context has no ServiceContainer, an XContextProviderFactory_init event
        // with state false is reported to both channels.
        if (parent.pageContext.get(ServiceContainer::class.java) == null) {
            ProgramAnalyticsManager.report(
                parent.pageContext.containerId,
                MonitorEventBuilder("XContextProviderFactory_init").apply {
                    url = parent.pageContext.url
                    businessId = parent.pageContext.bidFrom
                    channel = ReportChannel.Both
                    category = JSONObject().apply {
                        put("state", false)
                    }
                }.build()
            )
        }
    }

    /**
     * Attaches the activity found for the context when one exists; the legacy registry is bound to
     * the context either way.
     */
    override fun bindContext(taskId: Context) {
        val eventRegistry = runtimeContext.scope
        ActivityUtils.findActivity(taskId)?.let {
            eventRegistry.attach(it)
        }
        legacyRegistry.bind(taskId)
    }

    /**
     * Holders that are not a ModuleHolder are ignored. The given name replaces the container id
     * that createComponent stored in the bridge context.
     */
    override fun injectModule(holder: Any, name: String) {
        if (holder is ModuleHolder) {
            val bus = runtimeContext.context
            val delegateConfig = LynxDelegateConfig(bus.bridgeContext)
            holder.inject(delegateConfig.moduleName, LynxBridgeDelegateModule::class.java, delegateConfig.moduleParams)
            bus.bridgeContext.containerId = name
        }
    }

    /**
     * A scoped executor for the request's namespace that has the method answers true. Otherwise,
     * including when the namespace has no executor, the default executor decides. Example: a
     * namespace "a" missing from scopedExecutors falls straight through to the default lookup.
     */
    override fun intercept(task: BridgeRequest): Boolean {
        val registry = legacyRegistry
        val scoped = registry.scopedExecutors[task.namespace]
        if (scoped != null && scoped.methods.containsKey(task.methodName)) return true
        return registry.defaultExecutor.methods.containsKey(task.methodName)
    }

    @Throws(JSONException::class)
    override fun dispatchMessage(type: BridgeRegistration) {
        legacyRegistry.dispatch(type)
    }

    /**
     * Returns false while container is null, as well as when the container declines.
     */
    override fun canHandle(state: String): Boolean {
        return container?.canHandle(state) == true
    }
}
