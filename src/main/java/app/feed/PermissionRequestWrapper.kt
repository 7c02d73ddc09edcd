/*
 * Wraps a permission callback. A grant clears the manager's request flag, forwards the grant and
 * reports "confirm". A denial first records true for each denied permission in the
 * creative_permission_store repository, then decides how to forward it.
 */
package app.feed

import android.app.Activity
import android.text.TextUtils

import com.bytedance.keva.KevaImpl
import com.zhiliaoapp.musically.tg.R

class PermissionRequestWrapper(
    val delegate: PermissionCallback?,
    val source: String,
    val permissions: Array<String>,
    var requestTime: Long,
    var showRationale: Boolean,
    val activity: Activity
) : PermissionCallback {

    override fun onGranted() {
        CreativePermissionManager.permissionRequested = false
        delegate?.onGranted()
        CreativePermissionManager.reportPermissionResult("confirm", source, null)
    }

    override fun onDenied(permissions: Array<String>) {
        for (perm in permissions) {
            KevaImpl.getRepo("creative_permission_store", 0).storeBoolean(perm, true)
        }
        val isSingleMicrophone = permissions.size == 1 && permissions[0] == "android.permission.RECORD_AUDIO"
        // A lone RECORD_AUDIO denial skips any dialog when the flag holds and either several
        // permissions were requested or more than 500 ms have passed since requestTime. For
        // example, a single request denied after 300 ms falls through.
        if (isSingleMicrophone && LazyNullableFlag.isNullOrNonZero() && (this.permissions.size > 1 || System.currentTimeMillis() - requestTime > 500)) {
            CreativePermissionManager.permissionRequested = false
            delegate?.onDenied(permissions)
            return
        }
        if (showRationale) {
            CreativePermissionManager.reportPermissionClick("authorization_pop_show", source, "", "")
            // Upload and publish sources get one title string; all other sources get another.
            val titleId = if (TextUtils.equals(source, "upload") || TextUtils.equals(source, "publish")) R.string.dwc else R.string.cgw
            ImmersiveDialogs.showDialog(activity, titleId, ViewModelLazyFactory(this, permissions, 73) as Function0<Unit>, ViewModelLazyFactory(this, permissions, 74) as Function0<Unit>)
        } else {
            delegate?.onDenied(permissions)
        }
    }
}
