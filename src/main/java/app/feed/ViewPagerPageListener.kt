/*
 * Relays scrolling and selection of a LynxViewPager. When pager.LB is true, offsetchange events
 * carry position plus fraction as two-decimal text, sent only when it differs from pager.LCC.
 * Scroll-state changes are ignored.
 */
package app.feed

import com.bytedance.ies.xelement.viewpager.LynxViewPager

internal class ViewPagerPageListener(private val pager: LynxViewPager) : PageChangeCallback {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (pager.LB) {
            val offset = String.format("%.2f", position + positionOffset)
            if (offset != pager.LCC) {
                pager.LCC = offset
                val dispatcher = pager.mContext.eventEmitter
                val event = InputEvent(pager.getSign(), "offsetchange")
                event.putDetail("offset", offset)
                dispatcher.sendEvent(event)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        if (pager.L) {
            // The call, tagged "slide", is made only when LBL().LCCII is null.
            if (pager.LBL().LCCII == null) pager.L("", position, "slide")
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
