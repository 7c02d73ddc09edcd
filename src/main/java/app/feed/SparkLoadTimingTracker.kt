/*
 * Collects load timing for a hybrid container page and writes it into the page's request
 * parameters. onAttach captures the SparkContext and subscribes to network-error events, and
 * onViewCreated stamps the view creation time. onData copies TimingRecord fields into params and a
 * nested queryItems map, then assigns params back to the request. onDetach clears the context, so
 * any onData after detach finds no context and writes nothing.
 */
package app.feed

import android.net.Uri
import com.bytedance.hybrid.spark.SparkContext

class SparkLoadTimingTracker : SelfTypedHolder() {
    /**
     * Stays 0 if onData runs before onViewCreated, and is then reported as "0".
     */
    private var createdViewTime: Long = 0
    /**
     * Kept in a field so that the instance passed to subscribe is the same one passed to
     * unsubscribe.
     */
    private val networkErrorListener = TypeSwitchedJsEventHandler(this, 14)
    var sparkContext: SparkContext? = null

    override fun onViewCreated() {
        createdViewTime = System.currentTimeMillis()
    }

    override fun onData(data: ByteArray, tag: String) {
        val timing = sparkContext?.get(TimingRecord::class.java)
        val hybridRequest = (sparkContext as? SparkContext)?.hybridRequest
        val params = hybridRequest?.params as? MutableMap<String, Any>
        // Reuses an existing queryItems map from params; otherwise it creates one and stores it in
        // params so that later puts reach the request.
        val queryItems = params?.get("queryItems") as? MutableMap<String, Any>
            ?: HashMap<String, Any>().also {
                params?.put("queryItems", it)
            }
        val sparkName = sparkContext?.get(SparkNamedValue::class.java)?.name

        // emojiCompat is set only when the flag is 2 or 4, the page has a name, and that name is
        // in the lazily enabled collection.
        if ((ConfigFlagB.getFlag() == 2 || ConfigFlagB.getFlag() == 4) && sparkName != null) {
            (LiteEmojiLynxConfig.lazyEnabled.value as? Collection<String>)
                ?.takeIf { it.contains(sparkName) }
                ?.let { params?.put("emojiCompat", true) }
        }

        timing?.let {
            params?.put(
                "language_load_start",
                it.sizeMs
            )
            params?.put(
                "language_load_end",
                it.sizeBytes
            )

            // When the URL has a key_async_load_jsb parameter, its value keys a one-shot entry in
            // LiteEventBus.cache. The entry is removed after it is read and its pairs are merged
            // into queryItems, so a later onData finds nothing under that key.
            val asyncKey = Uri.parse(sparkContext?.url ?: "")
                .apply { System.currentTimeMillis() }
                .queryParameterNames.firstOrNull { it == "key_async_load_jsb" }
                ?.let { Uri.parse(sparkContext?.url ?: "").getQueryParameter("key_async_load_jsb") }

            val asyncLoad =
                asyncKey?.let { LiteEventBus.cache[it].also { LiteEventBus.cache.remove(asyncKey) } }
            asyncLoad?.let { queryItems.putAll(it) }

            // Timing values are stored as strings in queryItems, while the two language_load
            // entries in params keep their raw types.
            queryItems.put(
                "load_start_time",
                it.request.toString()
            )
            queryItems.put(
                "template_ready_time",
                it.cpuMs.toString()
            )
            queryItems.put(
                "download_start_time",
                it.endMs.toString()
            )
            queryItems.put(
                "language_ready_time",
                it.sizeBytes.toString()
            )
            queryItems.put(
                "created_view_time",
                createdViewTime.toString()
            )
            sparkContext?.hybridRequest?.params = params
        }
    }

    override fun onAttach(container: HybridContainer) {
        super.onAttach(container)
        // A page context that is not a SparkContext leaves sparkContext null, which turns onData
        // into a no-op.
        sparkContext = container.pageContext as? SparkContext
        
        (container.containerView as? LynxViewRef)?.lynxContext?.ready = true
        
        // The subscription is scoped to this container's id; onDetach removes it by event name and
        // listener.
        EventBus.subscribe("show_container_network_err", networkErrorListener, container.pageContext.containerId)
    }

    override fun onDetach() {
        // Cleared before super.onDetach, so later data callbacks write nothing.
        sparkContext = null
        EventBus.unsubscribe("show_container_network_err", networkErrorListener)
        super.onDetach()
    }
}
