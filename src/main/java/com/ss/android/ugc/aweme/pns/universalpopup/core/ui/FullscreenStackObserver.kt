/*
 * Filters a popup vector so that only fullscreen popups and the final popup remain, then posts the
 * result to popupStackLiveData for the popup activities to render.
 */
package com.ss.android.ugc.aweme.pns.universalpopup.core.ui

import app.feed.ChangeListener
import app.feed.PopupStyle
import app.PopupViewModel
import app.feed.UniversalPopup
import java.util.Stack
import java.util.Vector

/**
 * 弹窗栈的观察者：保留最后一个弹窗和其余的全屏弹窗
 *
 */
class FullscreenStackObserver(val viewModel: PopupViewModel) : ChangeListener<Any?> {
    override fun onChanged(t: Any?) {
        val popupStack = t as Vector<UniversalPopup?>
        val newStack = Stack<UniversalPopup?>()

        val size = popupStack.size
        var index = 0
        // index is incremented before use, so popupStack[index - 1] is the current item; e.g.
        // styles [full, other, other] give [item0, item2], and an empty vector posts an empty
        // stack.
        while (index++ < size) {
            val popup = popupStack[index - 1]
            if (index == popupStack.size) { // 最后一个总是保留
                newStack.add(popup)
                break
            }
            if (popup?.style == PopupStyle.FULLSCREEN.value) { // 其余的只保留全屏弹窗
                newStack.add(popup)
            }
        }

        viewModel.popupStackLiveData.postValue(newStack)
    }

}
