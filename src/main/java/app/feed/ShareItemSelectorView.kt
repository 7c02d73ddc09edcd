/*
 * A FrameLayout wrapping a horizontal RecyclerView of share tags, driven through the
 * ShareItemsView methods. The adapter's item list holds all state: setShareItemData replaces it,
 * setCheckItem checks an item by title, and setVideoPermission sets the adapter's hasItems flag,
 * which ShareItemClickListener reads to choose between a toast and a toggle. itemSelectedListener
 * is only stored here.
 */
package app.feed

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ShareItemSelectorView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), ShareItemsView {

    private val adapter = TextTagAdapter(CreativeCallbackDispatcher(this@ShareItemSelectorView, 65)::invoke)

    init {
        addView(RecyclerView(context).also { rv ->
            rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rv.adapter = adapter
        })
    }

    @JvmField
    var itemSelectedListener: ((String, Boolean) -> Unit)? = null

    override fun setShareItemData(items: List<ShareItemInfo>) {
        adapter.items.clear()
        adapter.items.addAll(items)
        // Redraws every row, since the whole list was replaced.
        adapter.notifyDataSetChanged()
    }

    /**
     * If an item titled name exists it is checked and the method returns, leaving others as they
     * are; if none matches, every checked item is cleared. Example: items A (checked) and B;
     * setCheckItem("B") leaves both checked, setCheckItem("C") unchecks A.
     */
    override fun setCheckItem(name: String) {
        adapter.items.find {
            it.title == name
        }?.apply {
            val index = adapter.items.indexOf(this)
            checked = true
            adapter.notifyItemChanged(index)
        }?.run {
            return
        }

        adapter.items.forEachIndexed { index, item ->
            if (item.checked) {
                item.checked = false
                adapter.notifyItemChanged(index)
            }
        }
    }

    override fun setVideoPermission(hasPermission: Boolean) {
        adapter.hasItems = hasPermission
        // On true, each checked item is unchecked and reported to itemClickCallback with false, so
        // listeners also see the deselection.
        if (hasPermission) {
            adapter.items.forEachIndexed { index, item ->
                if (item.checked) {
                    item.checked = false
                    adapter.itemClickCallback.invoke(item.title, false)
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun setItemSelectedListener(listener: ((String, Boolean) -> Unit)) {
        itemSelectedListener = listener
    }
}
