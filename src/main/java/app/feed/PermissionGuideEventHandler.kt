/*
 * Shows the DM permission guide through the delegate's presenter, only for dm_permission_guide
 * results whose source is notification_page; other keys and sources are ignored.
 */
package app.feed

class PermissionGuideEventHandler(
    @JvmField var delegate: InboxGroupViewModel
) : InboxEventListener {

    override fun onResult(result: KeyValue) {
        when (result.key) {
            "dm_permission_guide" -> {
                val permissionGuide = result.value as? DMPermissionGuide ?: return
                if (permissionGuide.source == "notification_page") {
                    delegate.guidePresenter.show(permissionGuide)
                }
            }
        }
    }
}
