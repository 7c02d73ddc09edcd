/*
 * Backs a grid of media thumbnails, with an optional footer cell after the last item when
 * showFooter is set. getItemViewType sends the last position to the footer type only while
 * showFooter is true, and every other position binds an entry of items as an image cell. The image
 * binding sizes the cell to thumbSize, loads the file, and shows either a duration, a GIF label or
 * nothing. Clicks on the cell and its check overlay go to the current listener through
 * SharedTwoTargetClickListener; the footer holder is bound with footerHeight, columnCount and a
 * LazyInitializer built from this adapter.
 */
package app.feed

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap
import java.util.Locale

@Suppress("DEPRECATION")
class MediaGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        val ITEM_TYPE_FOOTER = 10003
        val ITEM_TYPE_IMAGE = 10002
    }

    /**
     * Holds only real media entries; the footer is never stored here, which is why getItemCount
     * adds one.
     */
    @JvmField val items = ArrayList<MediaModelWrap>()
    @JvmField var listener: MediaThumbnailItemListener? = null
    /**
     * Refers to the same ArrayList as items, so changes made through either name show in both.
     */
    val visibleItems = items
    @JvmField var selectedIndex = -1
    var singleSelectEnabled = true
    var thumbSize = 0
    /**
     * Evaluated on first access, which happens in init because thumbSize is set from it.
     */
    val columnCount by lazy {
        (StringTable.getArr(306).invoke() as Number).toInt()
    }
    val footerHeight by lazy {
        (StringTable.getArr(307).invoke() as Number).toInt()
    }
    @JvmField var showFooter = false
    var onFooterClick: (() -> Unit)? = null
    var onItemSelected: ((Int) -> Unit)? = null
    init {
        thumbSize = columnCount
    }

    /**
     * For example, 5 items with showFooter true give 6 positions, and position 5 is the footer.
     */
    override fun getItemCount() = if (showFooter) items.size + 1 else items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TYPE_IMAGE) {
            AlbumItemViewHolder(parent)
        } else {
            ClipItemViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer position must not reach items[position], since it equals items.size and would
        // be out of range.
        if (getItemViewType(position) == ITEM_TYPE_IMAGE) {
            val holder = holder as AlbumItemViewHolder
            val item = items[position]
            val itemListener = listener
            // With several items the overlay always shows; with exactly one it follows
            // singleSelectEnabled; the zero case gives false.
            val showCheckOverlay = if(items.size > 1) {
                true
            } else {
                if(items.size == 1) {
                    singleSelectEnabled
                } else {
                    false
                }
            }

            // The container and the media view are both forced to the same square size on every
            // bind, so a recycled holder never keeps an older size.
            val size = thumbSize
            holder.container.apply {
                layoutParams = layoutParams.apply {
                    width = size
                    height = size
                }
            }

            holder.mediaView.apply {
                layoutParams = layoutParams.apply {
                    width = size
                    height = size
                }
            }

            var mediaUri = UriFileUtils.parseUri(item.mediaModel.filePath)
            // The requested decode size is the same 56 converted to pixels whatever thumbSize is.
            ImageRequests.loadInto(
                holder.mediaView,
                mediaUri,
                56.0.toPixels(),
                56.0.toPixels(),
                Bitmap.Config.RGB_565,
                null
            )
            holder.mediaView.hierarchy.setDrawable(
                1,
                ShapeDrawables.createBorderedRect(
                    0,
                    0x08161823,
                    0,
                    DensityUtils.dpToPx(holder.parent.context, 2.0f).toInt()
                )
            )
            if(item.mediaType == AlbumMediaType.VIDEO) {
                val duration = BoxedDpConverter.convert(item.mediaModel.duration * 1.0f / 1000.0f)
                // If the converted value is 125, the hour part is 0 and the text is 02:05; for
                // 3725 it is 1, giving 01:02:05.
                holder.countText.text = if ((duration / 60) / 60 == 0)
                    String.format(Locale.ENGLISH, "%02d:%02d", (duration / 60) % 60, duration % 60)
                else
                    String.format(Locale.ENGLISH, "%02d:%02d:%02d", (duration / 60) / 60, (duration / 60) % 60, duration % 60)

                holder.countText.visibility = View.VISIBLE
            } else if(item.mediaModel.mimeType == "image/gif") {
                holder.countText.text = "GIF"
                holder.countText.visibility = View.VISIBLE
            } else {
                holder.countText.visibility = View.GONE
            }
            holder.checkOverlay.visibility = if(!showCheckOverlay) View.GONE else View.VISIBLE
            // Both click targets get the same listener and item but a different number, so each
            // target is told apart by that value.
            holder.checkOverlay.setOnClickListener(SharedTwoTargetClickListener(itemListener, item, 19))
            holder.container.setOnClickListener(SharedTwoTargetClickListener(itemListener, item, 20))
            return
        }

        (holder as ClipItemViewHolder).bind(footerHeight, columnCount, LazyInitializer(this, 235) as () -> Unit)
    }

    override fun getItemViewType(position: Int): Int {
        // The footer type depends on showFooter at call time, so toggling it without notifying the
        // adapter shifts which position counts as the footer.
        return if(position == itemCount - 1 && showFooter) ITEM_TYPE_FOOTER else ITEM_TYPE_IMAGE
    }
}
