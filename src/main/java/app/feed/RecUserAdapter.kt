/*
 * Feeds a RecyclerView with a mixed list of recommended users and contact-sync cards, and diffs
 * the list so updates only touch rows that changed. Each item maps to a view type. Both types
 * inflate the same layout and get a holder that shares the listener, and binding passes the item
 * and any diff payload to that holder. Item identity comes from each item's label. Content
 * equality and payloads compare a few user fields, and stable ids come from hashing the uid or the
 * card id.
 */
package app.feed

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.friends.model.RecUser
import com.ss.android.ugc.aweme.profile.model.User
import com.zhiliaoapp.musically.tg.R

class RecUserAdapter(
    var listener: RecUserActionListener,
) : SimpleListAdapter<RecyclerView.ViewHolder, Any>() {

    init {
        // Lets RecyclerView match rows across updates using getItemId below; stable ids must be
        // set before the adapter has observers.
        setHasStableIds(true)
    }

    override fun getItemType(item: Any): Int {
        return when (item) {
            is ContactsCardItem -> VT_CONTACTS
            else -> VT_USER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val l = listener
        SystemClock.elapsedRealtimeNanos()
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.a4c, parent, false)
        SystemClock.elapsedRealtimeNanos()
        // Only the holder class differs between view types; the inflated view is the same.
        return when (viewType) {
            VT_CONTACTS -> ContactSyncViewHolder(view, l)
            else -> RecUserViewHolder(view, l)
        }
    }

    override fun onBindItem(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
        payloads: List<Any?>?,
    ) {
        val bh = holder as BaseItemViewHolder<Any>
        // A null item is skipped, so the holder keeps whatever it last showed.
        if (item != null) {
            bh.bind(item, payloads)
        }
    }

    override fun getChangePayload(old: Any, new: Any): Any? {
        val old = old as Labelled
        val new = new as Labelled
        // Non-user items get no payload, so they rebind in full.
        if (old !is RecUser || new !is RecUser) {
            return null
        }
        val oU = old as User
        val oN = new as User
        // Builds a bit mask: 2 when follow status changed and 1 when the medium avatar changed.
        // For example, both changing gives 3, and neither changing gives 0 rather than null.
        val s = (if (oU.followStatus != oN.followStatus) 2 else 0) or
            if (oU.avatarMedium != oN.avatarMedium) 1 else 0
        return s
    }

    override fun areItemsTheSame(old: Any, new: Any): Boolean {
        old as Labelled
        new as Labelled
        return old.label == new.label
    }

    override fun areContentsTheSame(old: Any, new: Any): Boolean {
        old as Labelled
        new as Labelled
        // Any pair with a non-user item, such as two contact cards, counts as changed, so those
        // rows rebind on every diff.
        if (old !is RecUser || new !is RecUser) {
            return false
        }
        val oU = old as User
        val nU = new as User
        return oU.uid == nU.uid &&
            oU.avatarMedium == nU.avatarMedium &&
            oU.nickname == nU.nickname &&
            oU.followStatus == nU.followStatus &&
            oU.followerStatus == nU.followerStatus
    }

    override fun getItemId(position: Int): Long {
        val current = differ.currentList.getOrNull(position)
        // The key's Int hash widened to Long becomes the id; a user with a null uid or an unknown
        // item type falls back to the base class id.
        val hash: Int = when (current) {
            is RecUser -> (current as User).uid?.hashCode() ?: return super.getItemId(position)
            is ContactsCardItem -> current.id.hashCode()
            else -> return super.getItemId(position)
        }
        return hash.toLong()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as BaseItemViewHolder<*>).onViewAttached()
    }

    companion object {
        /**
         * View type codes returned by getItemType and switched on in onCreateViewHolder.
         */
        private const val VT_USER = 0
        private const val VT_CONTACTS = 1
    }
}
