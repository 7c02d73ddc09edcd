/*
 * Classifies the current screen by reading the top activity and the home page service. getTabName
 * tries the feed check before the follow check.
 */
package app.feed

import com.ss.android.ugc.aweme.HomePageServiceImpl

object HomeTabStateUtils {
    /**
     * 是否处于推荐 Feed 且无弹窗遮挡。
     */
    @JvmStatic
    fun isFeedState(): Boolean {
        val topPage = TopActivityHelper.getTopPage()
        return if (topPage !is HomeTabActivity) {
            false
        } else {
            val service = HomePageServiceImpl.getHomePageService(false)
            val isHomeVisible = service.isOnHomeTab()
            val isResumed = service.isHomeLoaded()
            val sceneCode = service.getFeedSceneName()
            val isDialogShowing = service.isDialogShowing()

            // Requires all of these: the home tab is visible, the home is loaded, the scene is
            // FEED or the feed is loaded, and no dialog is shown. A dialog over the feed therefore
            // gives false.
            if (isHomeVisible && isResumed && (FeedScene.FEED.name == sceneCode || service.isFeedLoaded()) && !isDialogShowing) {
                true
            } else {
                false
            }
        }
    }

    /**
     * 是否处于关注页。
     */
    @JvmStatic
    fun isFollowState(): Boolean {
        val topPage = TopActivityHelper.getTopPage()
        return if (topPage !is HomeTabActivity) {
            false
        } else {
            val service = HomePageServiceImpl.getHomePageService(false)
            val isHomeVisible = service.isOnHomeTab()
            val isResumed = service.isHomeLoaded()
            val sceneCode = service.getFeedSceneName()

            // Needs the exact FOLLOW scene, and unlike isFeedState it does not check for a dialog.
            if (isHomeVisible && isResumed && FeedScene.FOLLOW.name == sceneCode) {
                true
            } else {
                false
            }
        }
    }

    /**
     * The feed check runs first, so it wins when both could hold. For example, scene FOLLOW with
     * the feed loaded and no dialog returns "feed".
     */
    fun getTabName(): String {
        return when {
            isFeedState() -> "feed"
            isFollowState() -> "follow"
            else -> "others"
        }
    }
}
