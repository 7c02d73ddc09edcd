package app.feed

import androidx.fragment.app.Fragment
import com.zhiliaoapp.musically.tg.R

/**
 * Shared page actions chosen by index: instance(index) hands out the action of that index, and
 * showIn shows it for a page (nothing shows once the page has no context).
 * 334 (ExposeCallbackHandler 167: the login and marketplace check of the publish page failed):
 * the "couldn't post" notice (R.string.dl6), the notice the twin check (171) shows when the user
 * is not logged in.
 * Written with little to go on: 334 is the only index passed.
 */
class SharedActions private constructor(@JvmField val index: Int) {

    fun showIn(host: Fragment) {
        val context = host.context ?: return
        when (index) {
            334 -> AlertBuilder.create(context, R.string.dl6).show()
        }
    }

    companion object {
        @JvmStatic
        fun instance(index: Int): SharedActions = SharedActions(index)
    }
}

/** A page's dialogs: show hands the page to the action, which shows itself for it. */
class PageDialogs {
    fun show(host: Fragment, action: SharedActions) {
        action.showIn(host)
    }
}
