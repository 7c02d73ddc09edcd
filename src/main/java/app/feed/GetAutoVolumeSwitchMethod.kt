package app.feed

class GetAutoVolumeSwitchMethod : BaseBridgeMethod() {

    private val methodName: String = "x.getAutoVolumeSwitch"

    override fun handle(params: MapReader, callback: ResultCallback, context: BridgeScope) {
        val key = params.getString("key")
        val autoVolumeSwitchOn = AutoVolumeSettings.isAutoVolumeSwitchOn()
        // Any key other than "auto_volume_switch" returns without calling the callback, so the
        // caller receives no response.
        if (key != "auto_volume_switch") {
            return
        }

        val dataMap = HashMap<String, Any>()
        dataMap["data"] = autoVolumeSwitchOn
        sendResult(callback, dataMap, "")
    }

    override fun getName(): String = methodName
}
