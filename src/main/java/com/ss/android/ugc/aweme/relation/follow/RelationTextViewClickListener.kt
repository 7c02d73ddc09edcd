/*
 * Handles taps on a follow status text view. It does nothing unless the view is clickable, shows
 * the loading indicator when the view asks for it, and forwards the tap to the view's controller.
 * When a push message is attached, it reports the click with a label picked from the shown text.
 */
package com.ss.android.ugc.aweme.relation.follow

import android.view.View
import app.feed.AppEnvironmentHolder
import app.feed.FollowStatusTextView
import app.feed.GreetingTextChecker
import app.feed.InnerPushMessage
import app.feed.PushStatusReporter
import com.zhiliaoapp.musically.tg.R

class RelationTextViewClickListener(val textView: FollowStatusTextView) : View.OnClickListener {

    override fun onClick(v: View) {

        if (!textView.textClickable) {
            return
        }
        if (textView.needShowLoading) {
            val listener = textView.loadingListener
            listener?.onShow()
        }

        textView.controller?.onFollowClicked()

        val message: InnerPushMessage? = textView.message
        if (message != null) {
            val text = textView.text.toString()
            // The checks run in order and the first match wins: greeting text, then three string
            // resources. Text that matches none of them is reported as click.
            PushStatusReporter.reportClick(message, if (GreetingTextChecker.isGreetingText(text))
                "enter_chat"
            else if (text == AppEnvironmentHolder.application.getString(R.string.d9i))
                "follow_back"
            else if (text == AppEnvironmentHolder.application.getString(R.string.d94))
                "follow"
            else if (text == AppEnvironmentHolder.application.getString(R.string.cbs))
                "follow_approve"
            else
                "click")
        }
    }
}
