package app.feed

class AutoVolumeSwitch : BaseBridgeMethod2() {

    @JvmField
    val methodName: String = "x.setAutoVolumeSwitch"

    override fun handle(
        params: MapReader,
        callback: MapListener,
        bridge: BridgeRuntime
    ) {
        val key = params.getString("key")
        val data = params.getBoolean("data")

        if (key == "auto_volume_switch") {
            val prefs = AutoVolumeSettings.autoVolumeRepo
            prefs.storeBoolean("auto_volume_switch", data)
        }
    }

    override fun getName(): String {
        return methodName
    }
}
