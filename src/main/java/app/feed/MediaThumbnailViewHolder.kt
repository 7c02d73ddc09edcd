/*
 * Holds the views of one media cell and sizes its thumbnail and select mark to config.type when it
 * is built. bind wires the click listeners and sets a duration or GIF label. The adapter owns the
 * mutable fields: it sets media before calling bind, along with the thumbnail URI and task and the
 * probe timing values.
 */
package app.feed

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap
import com.zhiliaoapp.musically.tg.R
import java.util.Locale

open class MediaThumbnailViewHolder(
        view: View,
        val config: MediaSourceAdapterConfig
) : RecyclerView.ViewHolder(view) {
    lateinit var media: MediaModelWrap
    val thumbnailView: CustomViewBase = view.findViewById(R.id.c7t)
    val container: FrameLayout = view.findViewById(R.id.c0q)
    val indexBadge: TuxTextView = view.findViewById(R.id.cyr)
    var selectMark: View = view.findViewById(R.id.d12)
    var durationText: TextView = view.findViewById(R.id.cyq)
    val selectButton: View = view.findViewById(R.id.c7s)
    var thumbnailUri: Uri = Uri.parse("")
    var placeholder: Drawable? = null
    var thumbnailTask: CancellationToken? = null

    var probeSlot = false
    var bindTime = 0L
    var loadedTime = 0L

    @JvmField
    var containerVisible = true

    init {
        applySize(thumbnailView)
        applySize(selectMark)
    }

    private fun applySize(view: View) {
        val layoutParams = view.layoutParams
        // The size is rewritten only when both width and height differ from config.type; a view
        // already matching in one dimension keeps its size.
        if (layoutParams != null && (layoutParams.width != config.type
                        && layoutParams.height != (config.type * 1.0f).toInt())) {
            layoutParams.width = config.type
            layoutParams.height = (config.type * 1.0f).toInt()
        }
    }

    open fun bind(item: MediaModelWrap, listener: MediaItemListener) {
        // containerVisible comes from the adapter's showIndex.
        container.visibility = if (containerVisible) View.VISIBLE else View.GONE

        // Taps on the cell and taps on the container go to separate handlers for the same item and
        // listener.
        itemView.setOnClickListener(MediaSelectClick(this, listener, item))
        container.setOnClickListener(MediaPreviewClick(listener, item))

        // The type comes from media, which the adapter sets to the same item before calling bind.
        if (media.mediaType == AlbumMediaType.VIDEO) {
            durationText.visibility = View.VISIBLE
            // Milliseconds become seconds; e.g. 75,000 ms gives 75, shown as 01:15, and 3,725 s
            // shows as 01:02:05.
            val duration = BoxedDpConverter.round(media.mediaModel.duration * 1.0f / 1000)
            durationText.text = if ((duration / 60 / 60) == 0) String.format(Locale.ENGLISH, "%02d:%02d", (duration / 60) % 60, duration % 60)
            else String.format(Locale.ENGLISH, "%02d:%02d:%02d", duration / 60 / 60, duration / 60 % 60, duration % 60)
        } else if (item.mediaModel.mimeType == "image/gif") {
            durationText.visibility = View.VISIBLE
            durationText.text = "GIF"
        } else {
            durationText.visibility = View.GONE
        }
    }

    open fun setSelectedIndex(isSelected: Boolean, pos: Int) {
        // Selected cells show pos on the selected badge background; others switch background and
        // clear the text.
        if (isSelected) {
            indexBadge.setBackgroundResource(R.drawable.a8q)
            indexBadge.text = pos.toString()
        } else {
            indexBadge.setBackgroundResource(R.drawable.a8r)
            indexBadge.text = ""
        }
    }
}
