/*
 * Handles permission results for the PermissionOnboardingPage behind binding.target, returning
 * early in both paths once the fragment has no activity. A grant reports the check, refreshes
 * permissionVm, starts the preview only if the refreshed state is true, and sets panelHost.flagBl;
 * a denial reports and rechecks with false.
 */
package app.feed

class PermissionCallbackA(private val binding: SharedViewClickDispatcher) : PermissionCallback {

    override fun onGranted() {
        val fragment = binding.target as PermissionOnboardingPage
        if (fragment.activity == null) return
        PermissionEvents.reportCameraMicrophonePermissionCheck(true, true)
        fragment.permissionVm.refresh()
        if (fragment.permissionVm.state.value == true) {
            fragment.cameraManager.startPreview()
        }
        fragment.panelHost.flagBl = true
    }

    override fun onDenied(deniedPermissions: Array<out String>?) {
        val fragment = binding.target as PermissionOnboardingPage
        if (fragment.activity == null) return
        fragment.reportPermissionState()
        BaseRecordFragment.checkPermissionState(fragment, false)
    }
}
