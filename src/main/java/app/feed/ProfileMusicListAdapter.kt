/*
 * Adapts a profile's list of Music entries and header items into RecyclerView rows with stable
 * ids, keyed by music id. onDataChanged also clears the shared PlaybackTracker when the track it
 * marks as playing is no longer in the new list. getItemViewType and onCreateViewHolder build a
 * MusicViewHolder for each Music and an empty holder otherwise. The areItemsSame and
 * areContentsSame methods decide how the base adapter diffs updates.
 */
package app.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ss.android.ugc.aweme.music.model.Music
import com.zhiliaoapp.musically.tg.R

class ProfileMusicListAdapter(listener: MusicListener) : BaseAdapter() {

    @JvmField
    var listener: MusicListener = listener

    override fun onDataChanged(list: List<Any>?, hasMore: Boolean, loading: Boolean, error: String?, reset: Boolean) {
        super.onDataChanged(list, hasMore, loading, error, reset)
        // PlaybackTracker.current is read as a pair: a nonzero second value means a track is
        // marked, and the first value is its music id. For example, with (42, 1) and a new list
        // lacking Music id 42, the tracker is reset. A null list also resets it, because find then
        // yields null.
        if ((PlaybackTracker.current.second as Number).toInt() != 0) {
            val musicId = (PlaybackTracker.current.first as Number).toLong()
            if (list?.find { it is Music && it.id == musicId } == null)
                PlaybackTracker.reset()
        }
    }

    override fun getItemViewType(item: Any?): Int {
        return when (item) {
            is Music -> MusicType.type
            else -> UnknownType.type
        }
    }

    override fun getPayload(oldItem: Any?, newItem: Any?): Any? {
        return null
    }

    override fun areItemsSame(oldItem: Any?, newItem: Any?): Boolean {
        return when {
            oldItem is Music && newItem is Music -> oldItem.id == newItem.id
            oldItem is HeaderItem && newItem is HeaderItem -> oldItem === newItem
            else -> false
        }
    }

    override fun onDetachedFromView() {
        this.listener.onDetached()
    }

    override fun areContentsSame(oldItem: Any?, newItem: Any?): Boolean {
        when {
            oldItem is Music -> {
                val old = oldItem
                // The cast assumes Music is only ever compared with Music; any other newItem
                // throws here.
                val new = newItem as Music
                if (oldItem === newItem) return true
                // Any difference in these six fields makes the row redraw; a change to a field not
                // listed leaves the row as is.
                if (old.id == new.id && old.musicName == new.musicName && old.userCount == new.userCount && old.duration == new.duration &&
                    old.collectStatus == new.collectStatus && old.coverThumb == new.coverThumb) {
                    return true
                }
            }
            oldItem is HeaderItem -> return oldItem === newItem
        }
        return false
    }

    override fun getItemId(position: Int): Long {
        return when (val item = ListUtils.getOrNull(differ.items, position)) {
            is Music -> item.id
            is HeaderItem -> item.id.toLong()
            else -> super.getItemId(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): BaseItemViewHolder<Any> {
        @Suppress("UNCHECKED_CAST")
        return when (type) {
            MusicType.type -> MusicViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.a4b, parent, false), listener) as BaseItemViewHolder<Any>
            else -> createEmptyViewHolder(parent)
        }
    }
    init {
        setHasStableIds(true)
    }
}
