/*
 * A profile tab view model for Music items that loads pages through OriginalMusicListLoader and
 * builds its error and empty-state events from string resources. It registers collectListener on
 * the "collect" event bus channel when constructed and unregisters it in onCleared, so those two
 * calls must stay paired. updateCollectStatus changes the collect status of the first matching
 * loaded item and then notifies every listener held by MusicCollectListenerRegistry.
 */
package app.feed

import android.content.Context
import com.ss.android.ugc.aweme.music.model.Music
import com.zhiliaoapp.musically.tg.R

class MusicCollectViewModel() : ProfileTabViewModel<Music>(
    3
) {
    val collectListener =
        SpecFeedEventHandler(this, 4)

    init {
        EventBus.register("collect", collectListener)
    }

    override fun buildStateFromSource(source: DataException): ProfileEvent {
        val context: Context = getCurrentContext()
        return ProfileStateEvent(
            context.getString(R.string.dij),
            source
        )
    }

    override fun buildStateFromPage(page: DataResult<Music>): ProfileEvent {
        val tvList: String
        val tvTitle: String

        val context: Context = getCurrentContext()
        // A blocked user gets the empty state before any strings are read.
        if (this.isUserBlocked()) {
            return this.buildEmptyState()
        }

        // If getUser() returns null, string concatenation gives "@null".
        val userName = "@" + getUser()?.uniqueId
        tvTitle = context.getString(R.string.dsn)
        tvList = context.getString(
            R.string.dsm, userName
        )
        return NameValueEvent(tvTitle, tvList)
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.unregister("collect", collectListener)
    }

    fun updateCollectStatus(musicId: String?, collectStatus: Int) {
        // A null or empty id changes nothing and notifies no one.
        if (musicId.isNullOrEmpty()) return

        this.getItems()?.forEach {
            // Ids are compared as text, so a numeric id 42 matches the string "42".
            val isSameMusic = it.id.toString() == musicId
            if (!isSameMusic) return@forEach

            // Only the first matching item is updated, then every listener is told.
            it.collectStatus = collectStatus
            val id = it.id
            // The shared listener list is iterated while holding its monitor.
            synchronized(MusicCollectListenerRegistry.listeners) {
                MusicCollectListenerRegistry.listeners.forEach {
                    it.onCollectStatusChanged(id, collectStatus)
                }
            }
            return
        }
    }

    override fun createLoadSource(): DataLoader<*, *, *, Music> {
        val userId = this.userKey.userId
        val secUid = this.userKey.secUid
        isCurrentUser()
        @Suppress("UNCHECKED_CAST")
        return OriginalMusicListLoader(userId, secUid) as DataLoader<*, *, *, Music>
    }
}
