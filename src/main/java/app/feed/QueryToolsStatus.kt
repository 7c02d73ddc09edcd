package app.feed

class QueryToolsStatus : BaseBridgeMethod2() {

    override fun handle(
        params: MapReader,
        callback: MapListener,
        bridge: BridgeRuntime
    ) {
        val toolApi = ToolApiHolder.getApi(true)
        val isReady = toolApi?.isReady()

        val result = mutableMapOf<String, Any>()
        result["isPublishingVideo"] = if (isReady == true) 1 else 0
        sendResult(callback, result, "")
    }

    override fun getName(): String {
        return "x.queryToolsStatus"
    }
}
