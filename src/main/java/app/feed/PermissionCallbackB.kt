/*
 * Handles permission results for the RecordOptionsPanel behind binding.target. A grant reports the
 * camera/microphone check, refreshes permissionVm, starts the preview only if state reads true
 * right after the refresh, and sets panelHost.flagBl; a denial reports and rechecks with false.
 */
package app.feed

class PermissionCallbackB(private val binding: SharedViewClickDispatcher) : PermissionCallback {

    override fun onGranted() {
        val fragment = binding.target as RecordOptionsPanel
        PermissionEvents.reportCameraMicrophonePermissionCheck(true, true)
        fragment.permissionVm.refresh()
        if (fragment.permissionVm.state.value == true) {
            fragment.cameraManager.startPreview()
        }
        fragment.panelHost.flagBl = true
    }

    override fun onDenied(deniedPermissions: Array<out String>?) {
        val fragment = binding.target as RecordOptionsPanel
        fragment.reportPermissionState()
        BaseRecordFragment.checkPermissionState(fragment, false)
    }
}
