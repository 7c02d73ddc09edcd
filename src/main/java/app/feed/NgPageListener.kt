/*
 * Turns page-change callbacks of a LynxViewPagerNG into Lynx events and updates to pager fields.
 * While scrolling, it calls recognizeGesturere when the fraction changes and pager.LF is true.
 * When pager.LB is true, it sends an offsetchange event whose offset is position plus fraction as
 * two-decimal text; pager.LCC keeps the last text sent, so equal text is not resent. Dragging,
 * settling and idle each hand a ScrollMonitorEvent to a different viewClient method when
 * monitoring is on.
 */
package app.feed

import com.bytedance.ies.xelement.viewpager.viewpager.LynxViewPagerNG
import java.util.Locale

internal class NgPageListener(private val pager: LynxViewPagerNG) : PageChangeCallback {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (pager.LF) {
            if (pager.LD != positionOffset) {
                pager.recognizeGesturere()
                pager.LD = positionOffset
            }
        }
        if (pager.LB) {
            // Locale.ENGLISH keeps a dot separator; position 2 with offset 0.456 gives "2.46", and
            // smaller moves that round to the same text send nothing.
            val offset = String.format(Locale.ENGLISH, "%.2f", position + positionOffset)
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
        // Passes the position with empty strings for the other two arguments.
        if (pager.L) pager.L("", position, "")
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            // dragging
            1 -> {
                // LCI stays true from dragging through settling until idle.
                pager.LCI = true
                if (pager.mEnableScrollMonitor) {
                    pager.mContext.viewClient.L(ScrollMonitorEvent(pager.mView, pager.getTagName(), pager.mScrollMonitorTag))
                }
            }

            // settling
            2 -> {
                // When LFF is true, horizontal gestures on LBL() are blocked while settling and
                // allowed again at idle.
                if (pager.LFF) {
                    pager.LBL().setAllowHorizontalGesture(false)
                }
                if (pager.mEnableScrollMonitor) {
                    pager.mContext.viewClient.LBL(ScrollMonitorEvent(pager.mView, pager.getTagName(), pager.mScrollMonitorTag))
                }
            }

            // idle
            0 -> {
                pager.LCI = false
                if (pager.LFF) {
                    pager.LBL().setAllowHorizontalGesture(true)
                }
                if (pager.mEnableScrollMonitor) {
                    pager.mContext.viewClient.LB(ScrollMonitorEvent(pager.mView, pager.getTagName(), pager.mScrollMonitorTag))
                }
            }
        }
    }
}
