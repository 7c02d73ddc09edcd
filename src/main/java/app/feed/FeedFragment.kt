package app.feed

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * A feed page that takes in an item opened from a deep link (ExposeCallbackHandler 312): on an
 * empty page the item becomes the page's list, otherwise it goes in after insertIndex.
 * Nothing creates handler 312, so the page carries only what that handler uses: its adapter's
 * items, the insert anchor, the positions items were inserted at, its list presenter and its
 * event tracker.
 * Written with little to go on.
 */
open class FeedFragment : Fragment() {
    @JvmField
    val feedAdapter = Adapter()

    /** The adapter position after which an incoming item goes; -1 while there is none. */
    @JvmField
    var insertIndex = -1

    @JvmField
    val scrollTracker = ScrollTracker()

    @JvmField
    val presenter = ListPresenter()

    /** The page's key values, logged with each inserted item. */
    @JvmField
    val keyValues = Bundle()

    /** Whether the list source said it can load more, as the last loaded data reported. */
    @JvmField
    var canLoadMore = true

    private val eventTracker = Tracker()

    fun tracker(): Tracker = eventTracker

    fun feedKeyValue(): Bundle = keyValues

    /** The loaded items replace the adapter's (a null list empties it). */
    open fun onFeedDataLoaded(items: List<Aweme>?, hasMore: Boolean) {
        feedAdapter.items = if (items != null) ArrayList(items) else ArrayList()
        canLoadMore = hasMore
    }

    /** The page's items. */
    class Adapter {
        @JvmField
        var items: MutableList<Aweme>? = ArrayList()

        fun add(index: Int, aweme: Aweme) {
            val list = items ?: ArrayList<Aweme>().also { items = it }
            list.add(index, aweme)
        }

        fun get(index: Int): Aweme? = items?.getOrNull(index)
    }

    /** The positions items were inserted at, with whether the page should scroll to each. */
    class ScrollTracker {
        @JvmField
        val positions = ArrayList<Pair<Int, Boolean>>()

        fun add(position: Int, scroll: Boolean) {
            positions.add(position to scroll)
        }
    }

    /** The page's list presenter: the data source of its list. */
    class ListPresenter {
        @JvmField
        var listSource: BaseViewModel? = null

        /** Puts the item into the list source's items at index (an index past the end is skipped). */
        fun addItem(aweme: Aweme, index: Int) {
            @Suppress("UNCHECKED_CAST")
            val source = listSource as? ListDataSource<*, Aweme, *, *> ?: return
            val items = ArrayList<Aweme>(source.items ?: emptyList())
            if (index < 0 || index > items.size) {
                return
            }
            items.add(index, aweme)
            source.setItems(items)
        }
    }

    /** The page's events: the last error reported and the last key values logged. */
    class Tracker {
        @JvmField
        var lastError: Throwable? = null

        @JvmField
        var lastBundle: Bundle? = null

        fun reportError(error: Throwable?) {
            lastError = error
        }

        fun logBundle(bundle: Bundle?) {
            lastBundle = bundle
        }
    }

    companion object {
        @JvmStatic
        fun presenterOf(fragment: FeedFragment): ListPresenter = fragment.presenter
    }
}
