/*
 * Reacts to a connectivity listener's stop callback for an others-profile fragment. When no real
 * user is loaded, it clears the avatar tag, asks the view model to refresh user info and marks it
 * as loading. It then reloads the current user-list tab if that tab is visible.
 */
package app.feed

import android.os.Looper

class NetworkRetryListener(val host: OthersProfileFragment) : NetworkConnectivityListener {

    override fun onStart() {
    }

    override fun onStop() {
        val user = host.user
        if (user == null || ConfigBucketUserCache.isDefaultUser(user)) {
            val avatarView = host.avatarView
            if (avatarView != null) {
                avatarView.setTag(null)
            }
            host.viewModel?.refreshUserInfo()
            host.viewModel?.let { vm ->
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    vm.loadingData.setValue(true)
                } else {
                    vm.loadingData.postValue(true)
                }
            }
        }
        val tabAdapter = host.tabAdapter
        if (tabAdapter != null) {
            val fragment = tabAdapter.currentFragment as? BaseUserListFragment<*, *>
            if (fragment != null && fragment.isViewShown()) {
                fragment.loadIfNeeded()
            }
        }
    }
}
