/*
 * Routes bridge calls from hybrid containers to plugin handlers. onDispatch loads pluginClasses
 * from the service registry on first use and lets the container's BridgeHost intercept the
 * request. If it is not intercepted, onDispatch creates the plugin class registered for the
 * method, records its thread type in pluginInstances, and registers it with the BridgeHost at a
 * visibility derived from its id. queryPrefetch reads pluginInstances to choose the thread for a
 * callback, so it sees a method's thread type only after onDispatch has created that plugin once.
 */
package app.feed

import com.bytedance.hybrid.spark.SparkContext
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap

class BridgeRouter : DispatchListener() {
    companion object {
        /**
         * Volatile so that a registration made on one thread is visible to dispatches on other
         * threads.
         */
        @Volatile
        var initialized = false
        val instance = BridgeRouter()

        var pluginClasses = ConcurrentHashMap<String, Class<out JsEventHandler>>()
        /**
         * Maps a bridge method name to the thread type of the most recent plugin instance created
         * for it; only onDispatch writes to it.
         */
        var pluginInstances = ConcurrentHashMap<String, ThreadType>()
        /**
         * Runs function(true) on the thread type recorded for the method when there is one.
         * Otherwise "x.request" goes to a background executor and every other method is posted to
         * the main handler; for example, a method "x.foo" that has never been dispatched runs on
         * the main thread.
         */
        fun queryPrefetch(wg: BridgeRequest, function: (Boolean) -> Unit) {
            val f = pluginInstances[wg.method];
            if (f != null) {
                ThreadDispatcher.dispatchToThread(f, function);
                return
            } else {
                if (wg.method == "x.request") {
                    TaskExecutor.submit(Callable { function(true) }, BackgroundExecutors.get(), null);
                } else {
                    MainThreadTaskUtils.mainHandler.post { function(true) };
                }
                return;
            }
        }

        /**
         * Adds or overwrites entries by method name, then marks the router initialized so
         * onDispatch stops loading from the registry.
         */
        fun registerPlugins(map: Map<String, Class<out JsEventHandler>>) {
            pluginClasses.putAll(map);
            initialized = true
        }
    }

    override fun onDispatch(wj: ContainerBridgeContext, wg: BridgeRequest) {
        if (!initialized) {
            registerPlugins(BulletServiceRegistry.getBridgeMethods())
        }
        // If the container's BridgeHost intercepts the request, dispatch ends here and no plugin
        // is created.
        if (wj.containerId != null) {
            val h = HybridContainerCache.findCached(wj.containerId)
            if (h != null) {
                h.getPageContext().getService(BridgeHost::class.java)
                    ?.let {
                        if (it.intercept(wg)) {
                            return
                        }
                    }
            }
        }


        // Without a cached container for the id, or a class registered for the method, nothing
        // further happens.
        val value = wj.containerId?.let { HybridContainerCache.findCached(it) } ?: return
        val b = pluginClasses.get(wg.method) ?: return
        val p =
            value.getPageContext() as? PageContext

        if (p != null) {
            // Get the service container and create plugin instance
            val service = p.getService(ServiceContainer::class.java)
            if (service != null) {
                // A new plugin instance is created on every dispatch, and each one overwrites the
                // method's entry in pluginInstances.
                val plugin = b.newInstance() as JsEventHandler?
                plugin!!.handleEvent(service)
                pluginInstances.put(wg.method, plugin.getThreadType())
                val bx = value.getPageContext().requestHolder
                val isWeb = bx?.getType() == HybridContainerKind.WEB

                // Register the plugin with the bridge
                val bridgeRegistration = BridgeRegistration()
                bridgeRegistration.name = plugin.getName()
                bridgeRegistration.prefix = ""
                // Ids 1, 2 and 3 map to private, public and protect; any other id, such as 0,
                // falls back to public.
                val i = when (plugin.getId()) {
                    1 -> Visibility.PRIVATE
                    2 -> Visibility.PUBLIC
                    3 -> Visibility.PROTECT
                    else -> Visibility.PUBLIC
                }
                bridgeRegistration.visibility = i
                // The callback holds the plugin, the container and whether the container is a web
                // container.
                bridgeRegistration.callback = PluginCallback(plugin, value, isWeb)
                val bridge =
                    value.getPageContext().getService(BridgeHost::class.java)
                if (bridge != null) {
                    bridge.dispatchMessage(bridgeRegistration)
                }
            }
        }
    }
}
