/*
 * Removes one saved account when invoked with the account and its position. It drops the entry
 * from eligibleAccounts, tells the dialog's RecyclerView, removes the matching entry from
 * accountList, and stores accountList in AccountListCache.
 */
package app.feed

import androidx.recyclerview.widget.RecyclerView
import com.zhiliaoapp.musically.tg.R
import kotlin.jvm.functions.Function2

class RemoveFeedItemAction(
    var feed: SaveLoginDialog,
    var eligibleAccounts: MutableList<Any>,
    var accountList: ArrayList<Any?>?
) : Function2<Any, Any, Unit> {

    override fun invoke(account: Any, position: Any) {
        account as UserAccountInfo
        val index = (position as Number).toInt()

        val eligibleAccounts = eligibleAccounts
        // Positions in the last two slots are ignored. For example, with size 5 only indices 0 to
        // 2 are removed.
        if (index < 0 || index >= eligibleAccounts.size - 2) {
            return
        }
        eligibleAccounts.removeAt(index)
        (feed.findCachedView(R.id.cmo) as RecyclerView?)?.let { recycler ->
            recycler.adapter?.notifyItemRemoved(index)
        }
        val dynamicEnabled = LoginChannelDynamicFlag.isLoginChannelDynamicEnabled()
        if (dynamicEnabled) {
            try {
                val list = accountList
                if (list != null) {
                    // With the dynamic flag, the entry is matched by its "uid" key; a failed cast
                    // is swallowed, leaving accountList unchanged.
                    val toRemove = list.find { (it as com.google.gson.internal.LinkedTreeMap<*, *>)["uid"] == account.uid }
                    list.remove(toRemove)
                }
            } catch (e: Exception) {
            }
        } else {
            // Otherwise the same index is removed from both lists.
            accountList?.removeAt(index)
        }
        AccountListCache.setSelectAccountList(accountList)
    }
}
