/*
 * Builds each tab page from a title and a view factory; instantiateItem calls the factory every
 * time, so each visit gets a new full-size view, which destroyItem later removes.
 */
package app.feed

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class TabPagerAdapter : PagerAdapter() {
    /**
     * Replacing this list alone does not refresh the pager; count and titles are read from it on
     * demand.
     */
    var pages: List<Pair<String, () -> View>> = ArrayList()

    override fun getPageTitle(position: Int) = pages[position].first

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val (_, factory) = pages[position]
        val view = factory().apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun getCount() = pages.size
}
