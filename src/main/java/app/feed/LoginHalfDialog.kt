package app.feed

import androidx.fragment.app.FragmentManager

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.content.DialogInterface
import com.ss.android.ugc.aweme.login.TPLoginServiceImpl
import com.zhiliaoapp.musically.tg.R
import java.util.Collections

/**
 * Half-screen login dialog that reports the duration of each load stage and logs
 * "half_dialog_show" once it is displayed.
 */
open class LoginHalfDialog : HalfDialogFragment() {

    var clickStartTime: Long = 0

    /** The page's event queue; null while the dialog has no page events to send. */
    var eventManager: HalfDialogEvents? = null

    final override fun updateStyle() {
        setStyle(0, R.style.ls)
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        TrackerFactory.getTracker("transition_login").start()
        // Start of the click-to-show interval, sent as click_start_time in the show event.
        clickStartTime = System.currentTimeMillis()
        super.show(manager, tag)
    }

    final override fun onResult(result: PageContextResultHolder) {
        super.onResult(result)
        LoginGuideState.reportLoadDuration("onPreKitCreate")
    }

    final override fun onOpen(openUri: Uri?) {
        super.onOpen(openUri)
        LoginGuideState.reportLoadDuration("onLoadStart")
    }

    final override fun onOpenWithView(openUri: Uri?, rootView: View?) {
        super.onOpenWithView(openUri, rootView)
        LoginGuideState.reportLoadDuration("onLoadUriSuccess")
    }

    override fun onCloseWithView(openUri: Uri?, rootView: View?) {
        super.onCloseWithView(openUri, rootView)
        LoginGuideState.reportLoadDuration("onLoadKitInstanceSuccess")
    }

    final override fun sendShowEvent() {
        dialog?.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(
            PanelDismissLayoutListener(this)
        )

        val neverShow = arguments?.get("never_show_login_panel")
        // The flag is cleared after this read, so only this show reports first_show_login_panel as
        // "1"; the local neverShow keeps the old value.
        if (neverShow is Boolean && neverShow) {
            arguments?.putBoolean("never_show_login_panel", false)
        }

        eventManager
            ?.let { evm ->
                val record = EventFactory.newRecord(
                    "half_dialog_show",
                    mapOf(
                        "enter_from" to EnterFromConstants.enterFrom,
                        "click_start_time" to clickStartTime,
                        "enter_method" to EnterFromConstants.enterMethod,
                        "notify_duration" to EnterFromConstants.notifyDuration,
                        "first_show_login_panel" to (if ((neverShow is Boolean && neverShow)) "1" else "0")
                    )
                )
                if (!evm.isReady) {
                    // Not ready yet: queue the event, replacing a pending one with the same name
                    val iterator = evm.pendingEvents.iterator()
                    while (iterator.hasNext()) {
                        val pending = iterator.next()
                        if (TextUtils.equals(record.getEventName(), pending.getEventName())) {
                            iterator.remove()
                            // At most one pending event per name is kept, so the loop stops at the
                            // first match.
                            break
                        }
                    }
                    evm.pendingEvents.add(record)
                } else {
                    // Buffered events are flushed before this record is sent, so they reach the
                    // listener first.
                    evm.listener?.flush()
                    evm.listener?.onEvent(record)
                }
            }


        // Stops while guideState is 1, when the schema has no "login", or when the dialog is not
        // showing.
        if ((LoginGuideState.guideState == 1) || !(schema
                ?.contains("login", false) == true) || !isShowing()
        ) {
            return
        }

        // State 2 is set by onDismiss from 1 and is reset to 0 here on the next show.
        if (LoginGuideState.guideState == 2) {
            LoginGuideState.guideState = 0
        }

        if (activity != null) {
            DeferredInitializer.showLoginIfBlocked()
            val regionCode = RegionHelper.getRegionCode()
            // The region code sets the order of third-party login types: "UA" puts facebook first,
            // the other listed codes put vk first.
            val types = when (regionCode) {
                "UA" -> listOf(
                    "facebook",
                    "vk"
                )
                "AM", "BY", "EE", "KZ", "MD", "RU", "UZ" -> listOf(
                    "vk",
                    "facebook"
                )
                else -> Collections.singletonList("facebook")
            }
            types.forEach { type ->
            }

            if (("" as String).length > 0) {
                TPLoginServiceImpl.getInstance().getLoginDelegate()
                    .onLoginRequest("")
            }

        }
    }

    open fun resetTrackingParams() {
        EnterFromConstants.enterMethod = ""
        EnterFromConstants.enterFrom = ""
        EnterFromConstants.notifyDuration = ""
        EnterFromConstants.enterPage = ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoginGuideState.reportLoadDuration("onViewCreated")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A dismiss during state 1 moves it to 2, which the next sendShowEvent resets to 0.
        if (LoginGuideState.guideState == 1) {
            LoginGuideState.guideState = 2
        }
        ReceiverHelper.unregisterReceiver()
        // The tracking values live in a shared object, so they are cleared here and do not carry
        // into the next dialog's events.
        resetTrackingParams()
    }
}
