package app.feed

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.zhiliaoapp.musically.tg.R

object PublishSettingsUiUtils {
    /**
     * The branded-content music notice under the publish settings (the same notice
     * PublishLogicFragment.handleTcmData updates on the publish page): shown only for branded
     * content whose music cannot be used for it, that is duet music that may not be reused, or no
     * usable sound (no own audio or recording, and a chosen music that is not commerce music).
     * Otherwise it is hidden. A click on the notice runs onClick.
     */
    @JvmStatic
    fun updateRecordState(
        view: TuxTextView,
        isBrandedContent: Boolean,
        isDuetMusic: Boolean,
        availableMusic: Boolean,
        onClick: () -> Unit
    ) {
        val show = isBrandedContent && (isDuetMusic || !availableMusic)
        view.visibility = if (show) View.VISIBLE else View.GONE
        view.setOnClickListener { onClick() }
    }

    /**
     * Closes the dialogs still showing over the activity (every DialogFragment its fragment
     * manager holds), e.g. a permission choice made moot by a forced permission change.
     */
    @JvmStatic
    fun dismissPendingDialog(activity: FragmentActivity) {
        if (activity.isFinishing) return
        activity.supportFragmentManager.fragments
            .filterIsInstance<DialogFragment>()
            .forEach { it.dismissAllowingStateLoss() }
    }

    /**
     * The toast the publish settings show when branded content is set to level 0, everyone
     * (ActionBindingHandler onPermissionChanged, which no index dispatches yet). The text is the
     * everyone-can-view line (d9k) the settings use for level 0.
     */
    @JvmStatic
    fun toast(activity: Activity) {
        AlertBuilder.create(activity, R.string.d9k).show()
    }

    /**
     * Selecting a silent-share platform stores its key as the share type; deselecting clears it,
     * the same reset the settings page applies when sharing is unavailable.
     */
    @JvmStatic
    fun updateShareSelectedState(platform: String, isSelected: Boolean) {
        PublishPreferences.setShareType(if (isSelected) platform else "")
    }
}
