/*
 * Handles popup events for the multi-instance popup activity. External links open in a browsable
 * activity, and native links or failed external opens go to the listener registered for this
 * activity. Dismissal notifies that listener and closes the page, and confirmation opens this
 * app's store page. Each event arrives through onChanged as a PopupBase; null or any other event
 * type falls through the when and does nothing.
 */
package com.ss.android.ugc.aweme.pns.universalpopup.core.ui

import android.content.Intent
import android.net.Uri
import app.feed.ChangeListener
import app.feed.OpenInExternalBrowserEvent
import app.feed.OpenNativeLinkEvent
import app.feed.PopupBase
import app.feed.PopupConfirmEvent
import app.feed.PopupDismissEvent

/**
 * 用于处理外链和关闭事件
 *
 */
class PopupActivity2ActionObserver(val activity: UniversalPopupActivity2) :
    ChangeListener<Any?> {

    override fun onChanged(t: Any?) {
        val it = t as PopupBase?
        when (it) {
            is OpenInExternalBrowserEvent -> {
                var intent: Intent
                val url = it.url
                val uri = Uri.parse(url)
                intent = Intent(Intent.ACTION_VIEW, uri)
                // NEW_TASK plus BROWSABLE lets a browser handle the URI; if no activity accepts
                // it, startActivity throws and the catch forwards the URL to the popup's listener
                // with blankPage false.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                try {
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    UniversalPopupActivity2.dispatchPopupMessage(activity, url, false)
                }
            }
            is OpenNativeLinkEvent -> {
                UniversalPopupActivity2.dispatchPopupMessage(activity, it.url, it.openInNewTab)
            }
            is PopupDismissEvent -> {
                // The caller's listener is told the popup is gone before the page closes.
                activity.getPopup()?.onDismiss()
                // UniversalPopupActivity2 overrides finish() so the page also closes without an
                // exit animation.
                activity.finish()
            }
            is PopupConfirmEvent -> {
                val intent = Intent(Intent.ACTION_VIEW)
                val packageName = activity.packageName
                try {
                    intent.data = Uri.parse("market://details?id=$packageName")
                    intent.setPackage("com.android.vending")
                    // The market: URI limited to the com.android.vending package is tried first,
                    // then the https store page, each guarded by resolveActivity; if neither
                    // resolves, nothing starts and the popup stays open. An exception here retries
                    // only the https page.
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(intent)
                        return
                    }

                    val secondIntent = Intent(Intent.ACTION_VIEW)
                    secondIntent.data =
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    if (secondIntent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(secondIntent)
                        return
                    }
                } catch (exception: Exception) {
                    val fallbackIntent = Intent(Intent.ACTION_VIEW)
                    fallbackIntent.data =
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    if (fallbackIntent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(fallbackIntent)
                        return
                    }
                }
            }
        }
    }

}
