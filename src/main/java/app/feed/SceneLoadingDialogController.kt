/*
 * Shows a ClosableLoadingDialog on the top activity and dismisses it later, but does neither for
 * the two anchor scenes matched by isAnchorScene.
 */
package app.feed

import com.bytedance.ies.ugc.appcontext.ActivityStack
import android.text.TextUtils

/**
 * 加载弹窗控制器。
 *
 * anchor_aggregate / anchor_detail 场景下不显示也不关闭弹窗。
 */
class SceneLoadingDialogController(
    val tag: String,
    val scene: String,
    @JvmField val enabled: Boolean,
) {

    @JvmField var dialog: ClosableLoadingDialog? = null

    /** camera_promotion 场景下为 false */
    @JvmField var autoDismiss: Boolean = scene != "camera_promotion"

    fun dismissDialog() {
        if (isAnchorScene(scene)) return
        // Any throwable thrown by dismiss is swallowed.
        try {
            dialog?.dismiss()
        } catch (e: Throwable) {
            // ignore
        }
    }

    fun runOnTopActivity(enabledFlag: Int) {
        if (isAnchorScene(scene)) return
        val topActivity = ActivityStack.getTopActivity() ?: return
        // The dialog field is assigned only when this posted block runs, not when the method
        // returns.
        topActivity.runOnUiThread {
            dialog = ClosableLoadingDialog(topActivity, false, enabledFlag).also { it.show() }
        }
    }

    companion object {
        @JvmStatic
        fun isAnchorScene(s: String?): Boolean =
            TextUtils.equals(s, "anchor_aggregate") ||
                TextUtils.equals(s, "anchor_detail")
    }
}
