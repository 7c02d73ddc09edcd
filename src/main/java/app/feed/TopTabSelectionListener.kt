/*
 * Handles top-tab selection. Selecting "FRIENDS" first sets static flags, marks the tab visited
 * and clears the friend badge. Every selection then goes to TopTabManager.selectTab.
 */
package app.feed

import com.ss.android.ugc.aweme.tab.top.TopTabManager

class TopTabSelectionListener(var host: HomePageFragment, var tabName: String) :
    ActionListener {
    override fun onSelect() {
        if (tabName == "FRIENDS") {
            val noticeViewModel = host.noticeViewModel
            FriendsFeedFragment.fromLogin = true
            UnloginFriendsTabStore.markVisited()
            noticeViewModel.friendBadge.update(FriendBadgeState(false))
            PopupSceneDispatcher.queueing = true
        }

        // This runs for every tab name, after any friends-tab bookkeeping above.
        TopTabManager.selectTab(tabName, StartupTask(4) as () -> Unit)
    }

    override fun onUnselect() {
    }

    override fun onReselect() {
    }
}
