/*
 * Writes a TimeSpan's end as the room id of the current aweme's author when its start matches the
 * author uid, then hides the live avatar for non-live items.
 */
package app.feed

import com.ss.android.ugc.aweme.feed.model.Aweme

class AwemeRoomConsumer(var holder: RoomController)
    : ValueConsumer<Any?> {

    override fun accept(o: Any?) {
        val span = o as TimeSpan?
        if (span == null) return
        val item: Aweme = holder.currentAweme ?: return
        if (span.start.toString() != item.authorUid) return

        item.author.roomId = span.end

        if (!LiveStatusUtils.isLiveAweme(item)) {
            val avatarHelper = holder.liveAvatarHelper
            avatarHelper?.hide()
        }
    }
}
