/*
 * Builds one preloaded view for a schema and business id and caches it in the schema's preload
 * entry, which keeps one list of soft references per business id. New views go to the head and
 * eviction takes the tail, so the tail is the oldest. One view is evicted before the new one is
 * built, which keeps the list within its limit after the add. Type 0 entries build from the host
 * context's factory and type 1 entries from the config's kitViewFactory.
 */
package app.feed

import android.content.MutableContextWrapper
import java.lang.ref.SoftReference
import java.util.LinkedList

/**
 * All inputs are read from these mutable properties at the moment invoke runs.
 */
class SchemaViewPreloadTask(
    var schemaName: String,
    var bizId: String,
    var hostContext: ContainerSession?,
    var callback: PreloadCallback?,
    var useJsb: Boolean?
) : Function0<Unit> {
    override fun invoke() {

        // With no cache entry for the schema key, invoke returns without ever calling the
        // callback.
        val entry = PreloadCache.entries()[PreloadKeys.keyOf(schemaName)]
        if (entry != null) {
            val bundle = bizId
            val context = hostContext
            val cb = callback
            val name = schemaName
            val json = useJsb

            // Creates the per-bundle list on first use, so the later lookup and addFirst find one.
            if (entry.bundles[bundle] == null) {
                entry.bundles[bundle] = LinkedList()
            }
            val bundleList = entry.bundles[bundle]
            var result: Any? = null

            if (bundleList != null) {
                if (entry.type() == 0) {
                    // With keepAliveWhenUsed set, a type 0 entry may hold at most one view per
                    // bundle; a second request is rejected with a PreloadError and nothing is
                    // built.
                    if (entry.keepAliveWhenUsed && bundleList.size > 0) {
                        MonitorLogger.log("you set keepAliveWhenUsed to ${entry.keepAliveWhenUsed}, and list size is ${bundleList.size} can not greater than 1", LogTag.E, "PreloadTool")
                        cb?.onResult(bundle, name, context, PreloadError("you set keepAliveWhenUsed to ${entry.keepAliveWhenUsed}, and list size is ${bundleList.size} can not greater than 1"))
                        if (context != null) {
                            // Walk the whole link chain
                            var link = context.getHolder(ViewHolderLink::class.java)
                            while (link != null) {
                                link = link.next() as? ViewHolderLink
                            }
                        }
                        return
                    }
                    // Example: with limit 2 and list [B, A], A is dropped, and the new view C then
                    // gives [C, B]. Evicted views are recycled only when
                    // PreloadSettings.recycleEvicted is on; otherwise the soft reference is just
                    // dropped.
                    if (bundleList.size >= entry.limit) {
                        val reference = bundleList.removeLast()
                        if (reference != null && PreloadSettings.recycleEvicted) {
                            reference.get()?.recycle()
                        }
                        MonitorLogger.log("current list size is ${bundleList.size}, greater than limited size ${entry.limit}", LogTag.W, "PreloadTool")
                    }
                } else {
                    // Every non-zero type is cast to PreloadConfig and bounded by maxSize instead
                    // of limit.
                    val config = entry as PreloadConfig
                    if (bundleList.size >= config.maxSize) {
                        val reference = bundleList.removeLast()
                        if (reference != null && PreloadSettings.recycleEvicted) {
                            reference.get()?.recycle()
                        }
                        MonitorLogger.log("current list size is ${bundleList.size}, greater than limited size ${config.maxSize}", LogTag.W, "PreloadTool")
                    }
                }
            }

            val type = entry.type()
            // Types other than 0 and 1 build nothing, which leaves result null.
            if (type != 0) {
                if (type == 1) {
                    val cfg = entry as PreloadConfig
                    val hook = cfg.kitViewFactory
                    if (hook != null) {
                        result = hook.invoke(MutableContextWrapper(SparkRuntimeContext.companion.getSparkContext().application), bundle, context)
                    } else {
                        MonitorLogger.log("preloadInfo of $name has not implementation kitViewFactory", LogTag.D, "PreloadTool")
                        cb?.onResult(bundle, name, context, PreloadError("preloadInfo of $name has not implementation kitViewFactory"))
                        if (context != null) {
                            var link = context.getHolder(ViewHolderLink::class.java)
                            while (link != null) {
                                link = link.next() as? ViewHolderLink
                            }
                        }
                    }
                }
            } else {
                // Type 0 needs a non-null hostContext, because the !! throws otherwise. The
                // factory gets a fresh MutableContextWrapper around the application.
                val factory = context!!.factory()
                result = factory.invoke(MutableContextWrapper(SparkRuntimeContext.companion.getSparkContext().application))
            }

            // A null result skips setup, caching, link attachment and the prerender report.
            val view = result as ReusableView?
            if (view != null) {
                view.setOptimization(2)
                view.setKeepAlive(entry.keepAliveWhenUsed)
                entry.bundles[bundle]?.addFirst(SoftReference(view))
                view.bindParams(mapOf("usePreload" to "1"))
                if (!entry.flag) {
                    view.prepare()
                }
                if (context != null) {
                    // Each ViewHolderLink in the host's chain receives the entry and the new view,
                    // following next() until it is no longer a ViewHolderLink.
                    var link = context.getHolder(ViewHolderLink::class.java)
                    while (link != null) {
                        link.attach(entry, view)
                        link = link.next() as? ViewHolderLink
                    }
                }
                // The source is "jsb" only when useJsb is true; false and null both report
                // "native".
                ProgramAnalyticsManager.reportEvent(
                    eventName = "container_prerender",
                    category = "prerender",
                    source = when (json) { true -> "jsb"; else -> "native" },
                    bid = bundle,
                    schema = name,
                    schemaKey = PreloadKeys.keyOf(name)
                )
            }

            // Reaching this point, the callback fires with null when no view was built.
            cb?.onResult(bundle, name, context, result as PreloadResult?)
        }
    }
}
