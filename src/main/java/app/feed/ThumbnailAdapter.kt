/*
 * Shows SynthesisItem thumbnails in a RecyclerView and marks the item at selectedPos with a badge.
 * A full bind loads a fixed-size thumbnail and sets a click listener. A payload of 1 refreshes
 * only the badge, so a change of selection can be redrawn without reloading images.
 */
package app.feed

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zhiliaoapp.musically.tg.R

class ThumbnailAdapter(
    @JvmField val initialSelectedPos: Int,
    @JvmField val onThumbnailClick: (ImageView, Int) -> Unit
) : RecyclerView.Adapter<MediaViewHolder>() {

    companion object {
        @JvmField
        val thumbWidth: Int
        @JvmField
        val thumbHeight: Int

        /**
         * The thumbnail size is converted from 38 by 50 dp to whole pixels once, when the class
         * loads, and every adapter shares it.
         */
        init {
            val widthPx = DimenConverter.dp2px(38)
            thumbWidth = PixelRoundingUtils.toInt(widthPx)
            val heightPx = DimenConverter.dp2px(50)
            thumbHeight = PixelRoundingUtils.toInt(heightPx)
        }
    }

    @JvmField
    var selectedPos: Int = initialSelectedPos

    @JvmField
    var list: MutableList<SynthesisItem> = mutableListOf()

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.xd, parent, false)
        return MediaViewHolder(view)
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            bindItem(holder, position)
        } else {
            // Only an Int equal to 1 refreshes the badge; any other payload leaves the view as it
            // is.
            val payload = UrlListUtils.last(payloads)
            if (payload is Int && payload == 1) {
                showIndicator(holder, position)
            }
        }
    }

    private fun showIndicator(holder: MediaViewHolder, position: Int) {
        // Example: with selectedPos 2, only the holder at position 2 shows the badge. All others
        // are set to GONE and take no space.
        if (selectedPos == position) {
            holder.badge.visibility = View.VISIBLE
        } else {
            holder.badge.visibility = View.GONE
        }
    }

    private fun bindItem(holder: MediaViewHolder, position: Int) {
        showIndicator(holder, position)

        val uri = PathPrefixProvider.parseUri(list[position].path)
        // Reload the thumbnail only when the item's uri changed
        if (uri != holder.coverImage.tag) {
            holder.coverImage.tag = uri
            ResizedImageLoader.load(holder.coverImage, uri, thumbWidth, thumbHeight)
        }

        // A new listener is set on each full bind, so a recycled holder gets one tied to its
        // current binding.
        holder.itemView.setOnClickListener(SharedTwoTargetClickListener(this, holder, 17))
    }
}
