/*
 * Intercepts dialog dismissal: the entry in PopupManager.activePopups whose popup owns the closed
 * dialog is removed and notified with ON_POPUP_DISMISS before the wrapped delegate runs.
 */
package app.feed

import android.content.DialogInterface

class DismissListenerWrapper(
    var delegate: DialogInterface.OnDismissListener?
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        val iterator = PopupQueueUtil.iterator(PopupManager.activePopups)
        var matched: PopupItem? = null
        while (iterator.hasNext()){
            val item = iterator.next()
            val popup = item.popup
            if (popup.dialog == dialog) {
                matched = item
                PopupQueueUtil.remove(PopupManager.activePopups, item)
                PopupManager.invokeCallback(item, PopupEvent.ON_POPUP_DISMISS,null)
                // Stops at the first match, so at most one entry is removed per dismissal.
                break
            }
        }
        delegate?.onDismiss(dialog)

        // POPUP_DISMISS is posted only when this dialog was tracked and no tracked popup is left
        // afterwards.
        if(matched!=null && PopupManager.activePopups.popups.isEmpty()) {
            PopupManager.postPopupId(PopupAction.POPUP_DISMISS)
        }
    }
}
