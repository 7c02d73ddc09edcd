/*
 * Lists the images of one Aweme's photo-mode post with stable ids, one PhotoModeItemHolder per
 * image. Click listeners carry the adapter and position, and each bind reads the checked state
 * from the SelectionViewModel selection set.
 */
package app.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.zhiliaoapp.musically.tg.R

class PhotoModeAdapter(var aweme: Aweme, @JvmField val listener: SelectionViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    init {
        setHasStableIds(true)
    }

    /**
     * Null when the position has no photo, model or URL list, or when the list is empty.
     */
    private fun getImageUrl(position: Int) = PhotoModeHelper.getPhotoAt(aweme, position)
        ?.model?.urlList?.getOrNull(0)

    override fun getItemCount(): Int = aweme.photoModeImageInfo?.images?.size ?: 0

    override fun onCreateViewHolder(group: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(group.context).inflate(R.layout.a41, group, false)
        return PhotoModeItemHolder(view)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        holder as PhotoModeItemHolder

        val imageUrl = getImageUrl(pos)
        // tag keeps the last loaded URL, so rebinding the same URL skips the reload.
        if (holder.tag != imageUrl) {
            ImageLoader.loadUrlDefault(holder.photoView, imageUrl)
            holder.tag = imageUrl
        }


        holder.labelView.setOnClickListener(PhotoModeClickListener(this, pos))
        holder.photoView.setOnClickListener(
            CheckableClickListener(
                this,
                pos, holder
            )
        )

        // A null selection, or one without pos, leaves the label unchecked.
        holder.labelView.setChecked((listener.getSelectionData().value as Set<Int>?)?.contains(pos) == true)
    }

    override fun getItemId(pos: Int): Long {
        val uri = getImageUrl(pos)
        // Uses the hash of the first URL, or the position when there is no URL; two images with
        // the same URL get the same id.
        return uri?.hashCode()?.toLong() ?: pos.toLong()
    }
}
