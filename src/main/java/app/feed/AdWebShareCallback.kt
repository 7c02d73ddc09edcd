package app.feed

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Follows the share panel a web ad page opens for the current feed item. When the panel shows, it
 * tells the panel which item is shared (its id and its author's uid), as the feed share panel's
 * show record does; the other steps need nothing.
 */
class AdWebShareCallback(@JvmField val aweme: Aweme) : PanelLifecycleCallback {

    override fun onShareShow(panel: MediaPlayerHandle) {
        val map = LinkedHashMap<String, Any>()
        // A missing id or author uid is reported as "".
        map["aweme_id"] = aweme.aid ?: ""
        map["aweme_author_uid"] = aweme.author?.uid ?: ""
        panel.sendEvent(EventFactory.newRecord("show_share", map))
    }
}
