package app.feed

import org.json.JSONObject

abstract class MonitorPageModel(val session: ViewMonitorSession<*>) {
    var pageName = ""
    var pageId = ""
    var cachedHolder: CallbackCacheHolder<CacheModel>? = null
    /**
     * commonKey is computed once, on first access.
     */
    val lazyCommonKey: Lazy<String> = lazy(CommonKeyProvider(this))

    val commonKey: String
        get() = lazyCommonKey.value

    fun reportEvent(eventName: String, data: JSONObject) = SessionEvents.report(session.containerId.value, eventName, data)

    fun setField(name: String, value: Any?) {
        // The "as?" casts turn a wrong value type into null instead of throwing. Exceptions from
        // setValue are reported, and unknown names are ignored.
        runCatching {
            when (name) {
                "scene" -> pageContext.scene.setValue(value as? Int, null)
                "container_id" -> pageContext.containerId.setValue(value as? String, null)
                "container_type" -> pageContext.containerType.setValue(value as? String, null)
                "container_name" -> pageContext.containerName.setValue(value as? String, null)
                "container_version" -> pageContext.containerVersion.setValue(value as? String, null)
                "native_page" -> pageContext.nativePage.setValue(value as? String, null)
                "schema" -> pageContext.schema.setValue(value as? String, null)
                "url" -> pageContext.url.setValue(value as? String, null)
                else -> Unit
            }
        }.onFailure {
            it.report()
        }
    }

    fun updateBidInfo(bid: String) {
        val currentInfo = SessionEvents.load(bid)
        // The node loaded for the new bid absorbs the current pageInfo before replacing it, so
        // earlier metrics carry over.
        currentInfo.merge(pageInfo)
        pageInfo = currentInfo
        SparkSessionRegistry.get(bid).fields().forEach {
            setField(it.key, it.value)
        }
        val pageContext = pageContext
        // CommonChange events fire only when the session key actually changes, one event per
        // context value.
        if (pageContext.sessionKey != bid) {
            pageContext.sessionKey = bid
            pageContext.values.forEach {
                val change = JSONObject()
                change.put("key", it.key)
                change.put("value", it.value.value)
                SessionEvents.dispatch(EventType.CommonChange, change)
            }
        }
    }

    /**
     * Property initializers run in declaration order: pageInfo must be set before pageContext
     * reads pageInfo.sessionId. A null or blank container id yields an EmptyNode.
     */
    var pageInfo: MetricNode = session.containerId.value?.let {
        if (it.isNotBlank()) SessionEvents.load(it) else EmptyNode("", null)
    } ?: EmptyNode("", null)

    /**
     * This calls session.createPageModel() during construction. subscribe skips a notifier that
     * is already registered.
     */
    @JvmField
    var pageContext: MonitorPageContext = MonitorPageContext(pageInfo.sessionId).apply {
        containerTypeName.setValue(session.createPageModel().typeName, null)
        session.attachedToWindow.subscribe(attachedSource.notifier)
    }

    fun uploadSparkTracing(context: MonitorPageContext) {
        if (BlankDetectExecutor.isEnabled) {
            BlankDetectExecutor.execute { uploadSparkTracing(context) }
            return
        }

        val bid = context.bid.value.orEmpty()
        val pid = context.pid.value.orEmpty()

        // Nothing is uploaded when tracing is disabled or the bid/pid pair fails the ACL.
        if (!SessionEvents.enabled || !SessionEvents.acl.matches(bid, pid)) {
            MonitorLogger.info("HBMonitorSDK_V2", "Spark tracing is disabled by settings or bid is not in ACL")
            return
        }

        val separator = MetricNode.SEPARATOR

        val info = JSONObject()
        // Nested pageInfo is flattened into one level using MetricNode.SEPARATOR, then the context
        // values are merged in.
        JsonUtils.flatten(pageInfo.toJsonObject(), info, "", separator)
        val contextValues = LinkedHashMap<Any?, Any?>()
        for ((key, field) in context.values) {
            contextValues[key] = field.value
        }
        CrashJsonUtils.merge(info, JSONObject(contextValues))
        val bid1 = info.optString("common_bid")
        val pid1 = info.optString("common_pid")
        val url = info.optString("common_url")
        val schema = info.optString("common_schema")

        // At least one of bid, pid, url or schema must be non-blank to upload.
        if (bid1.isBlank() && pid1.isBlank() && url.isBlank() && schema.isBlank()) {
            MonitorLogger.info("HBMonitorSDK_V2", "Invalid data object when upload spark tracing event.")
            return
        }

        // Every handler whose matcher accepts bid1/pid1 sends its own tracing report and event. A
        // failure is reported and does not stop the other handlers.
        SessionEvents.handlers.forEach { (_, processable) ->
            if (processable.matcher.matches(bid1, pid1)) {
                runCatching {
                    val transformed = processable.transform(info)

                    val commonInfo = JSONObject()
                    // Only keys prefixed "common_" are copied into commonInfo.
                    info.keys().forEach { key ->
                        if (key.startsWith("common_", false)) {
                            JsonUtils.putSafely(commonInfo, key, info.opt(key))
                        }
                    }

                    val tracingData = JSONObject()
                    CrashJsonUtils.merge(tracingData, transformed)
                    // commonInfo is merged after the transformed data.
                    CrashJsonUtils.merge(tracingData, commonInfo)
                    TracingReporter.report(
                        "bd_hybrid_monitor_tracing_${processable.name}",
                        JsonUtils.transform(tracingData, JsonUtils.transformer)
                    )

                    MonitorEventBuilder("spark_e2e_tracking_${processable.name}").let {
                        it.businessId = bid1

                        val raw = JSONObject()
                        // The full flattened info travels under "__raw" alongside the transformed
                        // payload.
                        raw.putOpt("__raw", info)
                        it.raw = raw

                        it.commonFields = commonInfo
                        it.payload = transformed

                        it.channel = ReportChannel.Tea
                        it.priority = 8

                        MonitorEventUploader.upload(it.build())
                    }
                }.onFailure {
                    it.report()
                }
            }
        }
    }

    open val isMonitorEnabled: Boolean
        get() = MonitorRegistry.monitor.isEnabled

    abstract fun getSessionType(): String

    abstract fun createCallbackScope(): CacheFactory<CacheModel>

    /**
     * This only loads session fields on BlankDetectExecutor; it does not call uploadSparkTracing.
     */
    fun uploadSparkTracingAsync() = BlankDetectExecutor.execute { loadSessionFields(this) }

    val cacheHolder: CallbackCacheHolder<CacheModel>
        get() {
            // The holder is built once from createCallbackScope. EMPTY is returned only if it is
            // still null.
            if (cachedHolder == null) {
                val scope = createCallbackScope()
                cachedHolder = CallbackCacheHolder(scope, 0)
            }
            return cachedHolder ?: CallbackCacheHolder.EMPTY
        }

    companion object {
        @JvmStatic
        fun loadSessionFields(tracker: MonitorPageModel) {
            val containerId = tracker.session.containerId.value
            // A null or blank container id skips loading entirely.
            if (!containerId.isNullOrBlank()) {
                for ((key, value) in SparkSessionRegistry.get(containerId).fields()) {
                    tracker.setField(key, value)
                }
            }
        }
    }
}

/** Logs a failure of the monitor without rethrowing it. */
private fun Throwable.report() {
    MonitorLogger.warn("HBMonitorSDK_V2", stackTraceToString())
}
