package app.feed

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager

object PermissionDialogHolder {

    @JvmStatic
    fun getInstance(): PermissionDialogStore? = getStore()

    fun getStore(): PermissionDialogStore? {
        // A changed account uid also forces a new store, so each user gets a repo named for their
        // own uid.
        if (PermissionDialogStore.instance == null || PermissionDialogStore.cachedUserId != AccountManager.getInstance().uid) {
            synchronized(PermissionDialogStore::class.java) {
                val uid = AccountManager.getInstance().uid
                PermissionDialogStore.instance = PermissionDialogStore(uid)
                PermissionDialogStore.cachedUserId = uid
            }
        }
        return PermissionDialogStore.instance
    }
}
