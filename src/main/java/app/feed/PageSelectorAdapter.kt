/*
 * Shows a row of 72dp thumbnails, with one selected position marked by an overlay. Tapping the
 * selected item calls onAction; tapping any other item calls onItemSelected and leaves the call to
 * setSelectedPosition to the caller. Partial rebinds use payload 1 for the label and payload 2 for
 * the overlay.
 */
package app.feed

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zhiliaoapp.musically.tg.R

class PageSelectorAdapter(
    @JvmField var items: List<SynthesisItem>,
    @JvmField var selectedPosition: Int
) : RecyclerView.Adapter<AlbumViewHolder>() {

    @JvmField var locked = false
    @JvmField var pendingPosition: Int? = null

    @JvmField var onItemSelected: ((Int, SynthesisItem) -> Unit)? = null
    @JvmField var onAction: (() -> Unit)? = null
    @JvmField var onItemChanged: ((Int, Int) -> Unit)? = null

    /**
     * Rebinds only the overlays of the old and new positions. For example, moving from 0 to 3
     * notifies 0 and then 3 with payload 2, while setting 3 again notifies nothing.
     */
    fun setSelectedPosition(position: Int) {
        if (position != selectedPosition) {
            notifyItemChanged(selectedPosition, 2)
            selectedPosition = position
            notifyItemChanged(selectedPosition, 2)
        }
    }

    private fun bindItem(holder: AlbumViewHolder, position: Int) {
        bindVisibility(holder, position)
        bindSelected(holder, position)

        val item = items[position]
        val ctx = holder.image.context
        ResizedImageLoader.loadImage(
            holder.image,
            UriFileUtils.parseUri(item.path),
            DensityUtils.dip2Px(ctx, 72f).toInt(),
            DensityUtils.dip2Px(ctx, 72f).toInt()
        )

        holder.itemView.setOnClickListener {
            // adapterPosition is read at click time, so a holder that moved after binding reports
            // its current position.
            if (holder.adapterPosition == selectedPosition) {
                onAction?.invoke()
            } else {
                onItemSelected?.invoke(holder.adapterPosition, item)
            }
        }
    }

    override fun getItemViewType(position: Int): Int = 0

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.a68, parent, false)
        return AlbumViewHolder(view)
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) = bindItem(holder, position)

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind; unknown payloads are ignored.
        if (payloads.isEmpty()) {
            bindItem(holder, position)
            return
        }
        for (payload in payloads) {
            when (payload) {
                1 -> bindVisibility(holder, position)
                2 -> bindSelected(holder, position)
                else -> {}
            }
        }
    }

    private fun bindVisibility(holder: AlbumViewHolder, position: Int) {
        // The label shows only on the first item, and only while locked is false.
        holder.labelView.visibility = if (position == 0 && !locked) View.VISIBLE else View.GONE
        holder.labelView.setOnClickListener { onAction?.invoke() }
    }

    private fun bindSelected(holder: AlbumViewHolder, position: Int) {
        holder.overlayView.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
    }

}
