/*
 * Builds the tracking parameters and the popup source for a contacts or Facebook recommendation
 * entry, then shows that popup. Construction fills params with the passive flag, the show index,
 * the days since the last show and the enter_from and enter_method derived from sceneId. It then
 * wraps params, scene and platformName in an AuthRequest. display hands the resulting tracker to
 * RecommendTracker.logger. Any scene other than ContactPlatform or FacebookPlatform makes
 * construction throw NoWhenBranchMatchedException.
 */
package app.feed

import android.app.Activity

import kotlin.jvm.functions.Function1

class EntryTracker(var scene: RecommendSource, platformName: String, sceneId: Int) {
    /**
     * Filled only while tracker is initialised, and the same map is handed to its AuthRequest.
     */
    @JvmField val params: MutableMap<String, String> = mutableMapOf()

    @JvmField val tracker: ForwardingSource = run {
        params["is_passive"] = "on"
        params["show_index"] = PopupShowRecorder.getInstance().getShowIndex(ContactsSyncType.INSTANCE).toString()

        // Whole days since the last recorded show, or Long.MAX_VALUE if there is none
        val sessionTime = PopupShowRecorder.getInstance().getTimestamp(scene, ContactsSyncType.INSTANCE)
        // TimeOffset.timestamp is added to the device clock before subtracting, e.g. a show
        // 216000000 ms ago gives 2 days; a timestamp of 0 or less gives Long.MAX_VALUE.
        val gap = if (sessionTime > 0) (System.currentTimeMillis() + TimeOffset.timestamp - sessionTime) / 86400000 else Long.MAX_VALUE
        params["time_int"] = gap.toString()

        // A sceneId not listed here leaves enter_from and enter_method unset, so BlankEntry gets
        // "" for both; guide_scene is added only for 901 to 904, 1001, 1002 and 1201.
        when (sceneId) {
            101 -> {
                params["enter_from"] = "homepage_hot"
                params["enter_method"] = "auto"
            }
            102 -> {
                params["enter_from"] = "homepage_follow"
                params["enter_method"] = "auto"
            }
            201 -> {
                params["enter_from"] = "notification_page"
                params["enter_method"] = "auto"
            }
            301 -> {
                params["enter_from"] = "personal_homepage"
                params["enter_method"] = "auto"
            }
            401 -> {
                params["enter_from"] = "homepage_hot"
                params["enter_method"] = "share"
            }
            402 -> {
                params["enter_from"] = "personal_homepage"
                params["enter_method"] = "share"
            }
            501, 502 -> {
                params["enter_from"] = "homepage_hot"
                params["enter_method"] = "download"
            }
            601 -> {
                params["enter_from"] = "chat_list"
                params["enter_method"] = "auto"
            }
            701 -> {
                params["enter_from"] = "homepage_hot"
                params["enter_method"] = "publish"
            }
            801 -> {
                params["enter_from"] = "notification_page"
                params["enter_method"] = "follow"
            }
            802 -> {
                params["enter_from"] = "others_homepage"
                params["enter_method"] = "follow"
            }
            1201 -> {
                params["enter_from"] = "personal_homepage"
                params["enter_method"] = "auto"
                params["guide_scene"] = sceneId.toString()
            }
            1301 -> {
                params["enter_from"] = "homepage_friends"
                // Scene 1301 reports "auto_must" whenever PopupShowRecorder says popups are
                // disabled.
                params["enter_method"] = if (PopupShowRecorder.getInstance().isPopupEnabled()) "auto" else "auto_must"
            }
            1001, 1002 -> {
                params["enter_from"] = "homepage_hot"
                params["enter_method"] = "auto"
                params["guide_scene"] = sceneId.toString()
            }
            901 -> {
                params["enter_from"] = "follower_list"
                params["enter_method"] = "auto"
                params["guide_scene"] = sceneId.toString()
            }
            902 -> {
                params["enter_from"] = "following_list"
                params["enter_method"] = "auto"
                params["guide_scene"] = sceneId.toString()
            }
            903 -> {
                params["enter_from"] = "follower_list"
                params["enter_method"] = "auto"
                params["guide_scene"] = sceneId.toString()
            }
            904 -> {
                params["enter_from"] = "following_list"
                params["enter_method"] = "auto"
                params["guide_scene"] = sceneId.toString()
            }
        }

        val trackSource = BlankEntry(params["enter_from"] ?: "", params["enter_method"] ?: "", sceneId)
        val accessToken = platformName

        // The contacts scene gets a ContactPermissionParams with flags false and true, which must
        // be a ForwardingSource for the field type; Facebook gets a plain ForwardingSource.
        when (scene) {
            ContactPlatform.INSTANCE -> ContactPermissionParams(AuthRequest(scene, accessToken, trackSource, params), false, true)
            FacebookPlatform.INSTANCE -> ForwardingSource(AuthRequest(scene, accessToken, trackSource, params))
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun display(activity: Activity, callback: Function1<Boolean, Unit>?) {
        // Each call wraps tracker in a new ForwardingProvider; a null callback is replaced by
        // PopupCallbacks.noop.
        val wrapped = ForwardingProvider(tracker, true, 2)
        RecommendTracker.logger.show(activity, tracker, wrapped, callback?.let { PopupCallbacks.wrap(it::invoke) } ?: PopupCallbacks.noop)
    }
}
