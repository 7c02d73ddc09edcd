package app.feed

import androidx.core.app.NotificationManagerCompat

/**
 * The notification-permission guide: the tab-change callbacks that bring it up (CallbackFactory
 * types 12 to 14, kept in PageState), the guide while it is queued or showing, and the message
 * the next guide carries.
 */
object PushPermissionState {
    /** Fires when the user leaves the notification tab, and arms [showCallback]. */
    @JvmField
    val registeredCallback: CallbackFactory = CallbackFactory.getCached(12)!!

    /** Fires when the user enters the notification tab, and queues the guide while notifications are off. */
    @JvmField
    val showCallback: CallbackFactory = CallbackFactory.getCached(13)!!

    /** Fires when the user leaves the notification tab after cancelling the guide. */
    @JvmField
    val dismissCallback: CallbackFactory = CallbackFactory.getCached(14)!!

    /** The guide while it is queued or showing; [guideDialog] is the same slot. */
    @JvmField
    var dialog: PushGuideDialog? = null

    var guideDialog: PushGuideDialog?
        get() = dialog
        set(value) {
            dialog = value
        }

    /** String resource of the message for the next guide; -1 when there is none. */
    @JvmField
    var requestCode: Int = -1

    /** Set once the guide has shown in this process. */
    @JvmField
    var popupShown: Boolean = false

    /** A request sent to the system notification settings and not answered yet; null when none. */
    @JvmField
    var pendingRequest: Any? = null

    /** true starts watching tab changes for the guide, false stops. */
    @JvmStatic
    fun register(enable: Boolean) {
        if (enable) {
            PageState.register(registeredCallback)
        } else {
            PageState.unregister(registeredCallback.hashCode())
        }
    }

    /** Drops the guide left from an earlier round, so a new one may be queued. */
    @JvmStatic
    fun resetPermissionState() {
        dialog = null
    }

    @JvmStatic
    fun isPermissionDenied(): Boolean =
        !NotificationManagerCompat.from(AppEnvironmentHolder.application).areNotificationsEnabled()

    @JvmStatic
    fun isGuideShowing(): Boolean = dialog != null

    /** A cancelled guide is followed up when the user next leaves the notification tab. */
    @JvmStatic
    fun onPopupCancel() {
        PageState.register(dismissCallback)
    }
}
