/*
 * Shows a pager of preview pages, one for each image in the album data, and keeps one FrameLayout
 * per position for reuse. instantiateItem reuses the cached view for a position when it has no
 * parent; otherwise it inflates a new one, caches it and posts a runnable to its AlbumImageView.
 * setResult stores a synthesis result by position and, when that position's view exists, posts a
 * second runnable with the result. setPrimaryItem gives the shared thumbnail transition name to
 * the current page's image view only.
 */
package app.feed

import Y.ARunnableS0S0200000_1
import Y.ARunnableS0S0201000_1
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageAlbumData
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageSynthesisResult
import com.zhiliaoapp.musically.tg.R

class ImagePreviewPagerAdapter(context: Context, data: ImageAlbumData) : PagerAdapter() {
    var context: Context = context
    @JvmField val albumData = data
    /**
     * One slot per album image, indexed by pager position; the size is fixed when the adapter is
     * built, so a position at or past the image count throws.
     */
    @JvmField val results = arrayOfNulls<ImageSynthesisResult>(data.imageList.size).apply {
        for (index in indices) set(index, null)
    }
    /**
     * Sized from results, so it matches the image count; a slot stays null until its page is first
     * instantiated.
     */
    @JvmField val cachedViews = arrayOfNulls<FrameLayout>(results.size).apply {
        for (index in indices) set(index, null)
    }

    override
    fun instantiateItem(container: ViewGroup, position: Int): Any {
        val cachedView = cachedViews[position]
        cachedView?.let {
            // A cached view that is still attached cannot be added a second time, so this case
            // falls through and a fresh view is inflated.
            if(it.parent == null) {
                container.addView(it)
                CreativeToolLog.debug("ImagePublishPreviewPagerAdapter image publish preview, used cached view")
                return it
            }
        }
        CreativeToolLog.debug("ImagePublishPreviewPagerAdapter image publish preview, create new view")

        val view = LayoutInflater.from(context).inflate(R.layout.a2s, container, false)
        val previewImageView = view.findViewById<AlbumImageView>(R.id.c49)
        previewImageView.post(ARunnableS0S0201000_1(position, this, previewImageView, 2))
        // The layout root must be a FrameLayout or this cast throws; the new view replaces
        // whatever was cached for this position.
        cachedViews[position] = view as FrameLayout
        container.addView(view)
        return view
    }

    fun setResult(position: Int, result: ImageSynthesisResult) {
        // The result is stored even when the page has no view yet; only an existing view gets the
        // posted update.
        results[position] = result
        val cachedView = cachedViews[position]
        cachedView?.let {
            val previewImageView = it.findViewById<AlbumImageView>(R.id.c49)
            previewImageView.post(ARunnableS0S0200000_1(result, previewImageView, 27))
        }
    }

    override
    fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The view is detached but stays in cachedViews, so the next instantiateItem for this
        // position can reuse it.
        container.removeView(obj as FrameLayout)
    }

    override
    fun isViewFromObject(view: View, obj: Any): Boolean = (view == obj)

    override
    fun getCount() = this.albumData.imageList.size

    override
    fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        var index = 0
        for(cachedView in cachedViews) {
            // Only the matching index gets the transition name and every other cached image view
            // is cleared, so at most one view carries it.
            if(position == index) {
                cachedView?.findViewById<View>(R.id.c49)?.apply {
                    transitionName = "transition_name_thumbnail"
                }
            } else {
                cachedView?.findViewById<View>(R.id.c49)?.apply {
                    transitionName = null
                }
            }
            index++
        }
    }
}
