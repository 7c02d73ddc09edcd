/*
 * Reacts to camera and microphone permission results for the RecordOptionsPanel held by
 * binding.target. On grant, permissionVm is refreshed and the preview starts only when its state
 * then reads true, and panelHost.flagBl is set; on denial the state is reported and checked again
 * with false.
 */
package app.feed

class PermissionCallbackC(private val binding: SharedViewClickDispatcher) : PermissionCallback {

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
