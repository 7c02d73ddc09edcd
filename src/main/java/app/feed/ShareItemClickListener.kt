/*
 * Debounced click on one share tag row. When the adapter's hasItems flag is true the click only
 * shows an anchored toast. Otherwise it flips the clicked item's checked state, unchecks every
 * other checked item so at most one stays checked, refreshes changed rows and reports the title
 * and new state to itemClickCallback.
 */
package app.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zhiliaoapp.musically.tg.R

internal class ShareItemClickListener(private val mViewHolder: TextTagViewHolder) :
    IntervalDebouncedClickListener() {

    override fun doClick(view: View?) {
        if (mViewHolder.adapter.hasItems) {
            val toast = AnchoredPopupToastBuilder(mViewHolder.itemView)
            toast.setTextRes(R.string.caq)
            toast.show()
        } else {
            mViewHolder.run {
                val position = adapterPosition
                // A row being removed or not yet bound reports NO_POSITION (-1), which would fail
                // as a list index.
                if (position == RecyclerView.NO_POSITION) return
                val entity = adapter.items[position]
                entity.checked = entity.checked.not()
                adapter.items.forEachIndexed { index, it ->
                    if (it != entity && it.checked) {
                        it.checked = false
                        adapter.notifyItemChanged(index)
                    }
                }
                adapter.notifyItemChanged(position)
                adapter.itemClickCallback.invoke(entity.title, entity.checked)
            }
        }
    }
}
