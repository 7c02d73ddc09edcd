/*
 * Supplies a stable-id grid adapter for a profile works list of Aweme videos, with a draft footer
 * and header entries. getItemViewType picks an Aweme or footer holder in onCreateViewHolder and
 * sends everything else to an empty holder. areItemsSame and areContentsSame drive the base
 * adapter's diffing. getItemId must give each entry the same id across updates, since stable ids
 * are switched on in init. Every created holder and the detach callback share the one
 * ProfileWorksViewModel listener.
 */
package app.feed

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.zhiliaoapp.musically.tg.R

/**
 * Adapter with stable ids. Aweme entries match by aid, DraftListFooterInfo footers by equality, HeaderItem
 * entries by identity.
 */
class AwemeListAdapter(listener: ProfileWorksViewModel, isEnabled: Boolean) : BaseAdapter() {

    /**
     * Handed to every Aweme and footer holder, and notified through onDetached when the adapter's
     * view is detached.
     */
    @JvmField
    var listener: ProfileWorksViewModel = listener
    @JvmField
    val spanSizeLookup: GridLayoutManager.SpanSizeLookup = GridSpanSizeLookup(this)
    companion object {
        @JvmField
        var idCounter = 0
    }

    override fun getPayload(oldItem: Any?, newItem: Any?): Any? {
        return null
    }

    /**
     * The span lookup is installed only under a GridLayoutManager; with any other layout manager
     * it is left unused.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.layoutManager as? GridLayoutManager)?.let {
            // Caching span indexes lets the grid reuse computed positions instead of rescanning
            // the list for each lookup.
            spanSizeLookup.isSpanIndexCacheEnabled = true
            it.spanSizeLookup = spanSizeLookup
        }
    }

    override fun getItemViewType(item: Any?): Int {
        return when (item) {
            is Aweme -> AwemeItemType.type
            is DraftListFooterInfo -> FooterType.type
            else -> UnknownType.type
        }
    }

    /**
     * An Aweme matches by aid even when the object changed, so an edited video keeps its row;
     * HeaderItem pairs must be the same instance, and any mixed pair is never the same item.
     */
    override fun areItemsSame(oldItem: Any?, newItem: Any?): Boolean {
        return when {
            oldItem is Aweme && newItem is Aweme -> oldItem.aid == newItem.aid
            oldItem is HeaderItem && newItem is HeaderItem -> oldItem === newItem
            oldItem is DraftListFooterInfo && newItem is DraftListFooterInfo -> oldItem == newItem
            else -> false
        }
    }

    override fun onDetachedFromView() {
        this.listener.onDetached()
    }

    /**
     * Returns false when any listed Aweme field differs, so the row is redrawn. A pin toggle or a
     * new play count from 10 to 11 fails the match, while changes to other fields are ignored.
     */
    override fun areContentsSame(oldItem: Any?, newItem: Any?): Boolean {
        when {
            oldItem is Aweme -> {
                val old: Aweme = oldItem
                // newItem is cast without a check, so an Aweme may only be compared against
                // another Aweme here.
                val new: Aweme = newItem as Aweme
                if (oldItem === newItem) return true
                if (old.isTop() == new.isTop() && old.statistics?.playCount == new.statistics?.playCount &&
                    old.status?.privateStatus == new.status?.privateStatus &&
                    old.video?.cover == new.video?.cover &&
                    old.status?.isProhibited == new.status?.isProhibited &&
                    old.status?.videoMuteInfo?.isMute == new.status?.videoMuteInfo?.isMute &&
                    old.status?.videoMuteInfo?.isCopyrightViolation == new.status?.videoMuteInfo?.isCopyrightViolation) return true
            }
            oldItem is HeaderItem -> return oldItem === newItem
            oldItem is DraftListFooterInfo -> return oldItem == newItem
        }
        return false
    }

    /**
     * Every DraftListFooterInfo gets the same id, the hash of FooterType, so there can be only one
     * footer row per list. Aweme ids come from the aid string's hash.
     */
    override fun getItemId(position: Int): Long {
        return when (val item = ListUtils.getOrNull(differ.items, position)) {
            is Aweme -> item.aid.hashCode().toLong()
            is DraftListFooterInfo -> FooterType.hashCode().toLong()
            is HeaderItem -> item.id.toLong()
            else -> super.getItemId(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): BaseItemViewHolder<Any> {
        // the elapsedRealtimeNanos() calls are timing probes whose results are not used
        @Suppress("UNCHECKED_CAST")
        return when (type) {
            AwemeItemType.type -> {
                SystemClock.elapsedRealtimeNanos()
                val view = LayoutInflater.from(parent.context).inflate(R.layout.a48, parent, false)
                SystemClock.elapsedRealtimeNanos()
                SystemClock.elapsedRealtimeNanos()
                val holder = AwemeViewHolder(view, listener)
                SystemClock.elapsedRealtimeNanos()
                holder as BaseItemViewHolder<Any>
            }
            FooterType.type -> {
                SystemClock.elapsedRealtimeNanos()
                val view = LayoutInflater.from(parent.context).inflate(R.layout.a49, parent, false)
                SystemClock.elapsedRealtimeNanos()
                SystemClock.elapsedRealtimeNanos()
                val holder = MusicTitleViewHolder(view, listener)
                SystemClock.elapsedRealtimeNanos()
                holder as BaseItemViewHolder<Any>
            }
            else -> createEmptyViewHolder(parent)
        }
    }
    init {
        // Stable ids make RecyclerView track rows by getItemId rather than by position, which is
        // why getItemId has to stay consistent across list updates.
        setHasStableIds(true)
        enabled = isEnabled
    }
}
