package app.feed

/**
 * The common values of a monitored page: its container, scene, url, bid and pid, each an observable
 * value named by the key it is reported under ("common_..."). sessionKey is the metric session the
 * page reports into; values holds every field by its name.
 */
class MonitorPageContext(var sessionKey: String?) {
    val scene = ObservableValue<Int?>("common_scene", null)
    val containerId = ObservableValue<String?>("common_container_id", null)
    val containerType = ObservableValue<String?>("common_container_type", null)
    val containerName = ObservableValue<String?>("common_container_name", null)
    val containerVersion = ObservableValue<String?>("common_container_version", null)
    val containerTypeName = ObservableValue<String?>("common_container_type_name", null)
    val nativePage = ObservableValue<String?>("common_native_page", null)
    val viewClassName = ObservableValue<String?>("common_view_class_name", null)
    val schema = ObservableValue<String?>("common_schema", null)
    val url = ObservableValue<String?>("common_url", null)
    val bid = ObservableValue<String?>("common_bid", null)
    val pid = ObservableValue<String?>("common_pid", null)

    /** Follows the session's attached-to-window flag through its notifier. */
    val attachedSource = ObservableValue("common_is_attached_to_window", false)

    val values: Map<String, ObservableValue<*>> = listOf(
        scene, containerId, containerType, containerName, containerVersion, containerTypeName,
        nativePage, viewClassName, schema, url, bid, pid, attachedSource
    ).associateBy { it.name }
}
