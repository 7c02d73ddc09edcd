/*
 * Serves the host fragment's page views to a ViewPager. There are exactly two pages, each being
 * the view at that index in pageHost.pages, so that list must hold at least two views.
 */
package app.feed

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class NativeLoginPagerAdapter(var pageHost: NativeLoginFragment) : PagerAdapter() {
    override fun getCount(): Int {
        return 2
    }

    override fun isViewFromObject(v: View, o: Any): Boolean {
        return v == o
    }

    override fun instantiateItem(v: ViewGroup, i: Int): Any {
        val loginViewPage = pageHost.pages[i]
        v.addView(loginViewPage)
        return loginViewPage
    }

    override fun destroyItem(v: ViewGroup, i: Int, o: Any) {
        v.removeView(pageHost.pages[i])
    }

}
