/*
 * Keeps one floating offline notice. showOfflineTip builds it on the first call and returns that
 * same builder on later calls, until onPageChanged dismisses it and clears it. The object also
 * reports an "offline_no_connect" event with the last page mapped to a code, and forwards a page
 * to the home page service.
 */
package app.feed

import androidx.fragment.app.Fragment

import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.zhiliaoapp.musically.tg.R

import java.util.LinkedHashMap

object OfflineTipManager {
    var tipView: FloatingNoticeBuilder? = null

    var lastPage: String? = null
    /**
     * Only onPageChanged changes this within the object.
     */
    var dismissState: Int = AutoDismissMode.DISABLE

    fun showOfflineTip(fragment: Fragment?, duration: Long, spacingDp: Int, autoDismiss: Boolean, multiline: Boolean, iconOnly: Boolean, title: String, description: String): FloatingNoticeBuilder? {
        // The arguments are used only while building; a cached tip is returned unchanged, and with
        // no tip and no fragment the result is null.
        if (tipView == null) {
            if (fragment == null) {
                return null
            }
            val builder = FloatingNoticeBuilder(fragment)
            val icon = TuxIconBuilder().apply {
                iconRes = R.raw.icon_arrow_down_cloud
                tintColor = ThemeUtils.resolveColor(fragment.requireContext(), R.attr.aah)
            }
            builder.setIcon(icon, true)
            builder.setTitle(title)
            // The margin is spacingDp plus 2, so 16 gives 18.
            builder.setSideMargin(spacingDp + 2)
            if (autoDismiss) {
                // duration matters only when autoDismiss is true.
                builder.setDuration(duration)
                builder.setAutoDismiss(true)
            } else {
                builder.setAutoDismiss(false)
            }
            if (multiline) {
                builder.setMessage(description)
                // A multiline tip also gets the description and a bottom offset of 63dp converted
                // to pixels and rounded.
                builder.setBottomOffset(MathUtils.roundToInt(DimenConverter.dpToPx(63)))
            }
            if (iconOnly) {
                // iconOnly passes 0 and every other tip passes 1.
                builder.setMessageRes(0)
            } else {
                builder.setMessageRes(1)
            }
            tipView = builder
        }
        return tipView
    }

    @JvmStatic
    fun notifyHomeTab(page: String) {
        HomePageServiceImpl.getHomePageService(false).openOfflineDetail(page)
    }

    fun reportNoConnect() {
        val hashMap = LinkedHashMap<String, String>()
        hashMap["action_type"] = "click_offline"
        hashMap["enter_from"] = "fyp"
        val mode = lastPage
        val modeCode = if (mode != null) {
            // Maps "feed_cache_only_page" to "0" and "network_error_page" to "1". Any other page,
            // or null, gives "-1". Each hash match is followed by an exact string comparison.
            when (mode.hashCode()) {
                1550571044 -> if (mode != "feed_cache_only_page") "-1" else "0"
                1139851543 -> if (mode != "network_error_page") "-1" else "1"
                else -> "-1"
            }
        } else {
            "-1"
        }
        hashMap["no_video_play"] = modeCode
        OfflineModeReporter.reportEvent("offline_no_connect", hashMap)
    }

    fun onPageChanged(page: String) {
        // Only page "fyp_page_hide" with state ENABLE_AND_NOT_AUTO_DISMISS moves to
        // DISABLE_AND_CAN_ROLLBACK; every other case sets DISABLE.
        this.dismissState = if (page != "fyp_page_hide" || this.dismissState != AutoDismissMode.ENABLE_AND_NOT_AUTO_DISMISS) AutoDismissMode.DISABLE else AutoDismissMode.DISABLE_AND_CAN_ROLLBACK
        tipView?.dismiss()
        // Clearing the tip makes the next showOfflineTip build a fresh notice with new arguments.
        tipView = null
    }
}
