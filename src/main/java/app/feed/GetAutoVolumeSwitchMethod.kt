/*
 * Answers the x.getAutoVolumeSwitch bridge call with AutoVolumeSettings' switch state under
 * "data", but only for the key "auto_volume_switch". The state is read before the key is checked.
 */
package app.feed

class GetAutoVolumeSwitchMethod : BaseBridgeMethod() {

    private val methodName: String = "x.getAutoVolumeSwitch"

    override fun handle(params: MapReader, callback: ResultCallback, context: BridgeScope) {
        val key = params.getString("key")
        val autoVolumeSwitchOn = AutoVolumeSettings.isAutoVolumeSwitchOn()
        // Any key other than "auto_volume_switch" gets a parameter error (-3).
        if (key != "auto_volume_switch") {
            sendResponse(callback, -3, "key is not supported (method = $methodName; key = $key)", HashMap<String, Any>())
            return
        }

        val dataMap = HashMap<String, Any>()
        dataMap["data"] = autoVolumeSwitchOn
        sendResult(callback, dataMap, "")
    }

    override fun getName(): String = methodName
}
