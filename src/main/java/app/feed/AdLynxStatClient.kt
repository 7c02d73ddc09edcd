/*
 * Forwards Lynx view callbacks to the host context's AdLynxStatBusiness, and every callback does
 * nothing when the host has no such business. One url callback resets the per-page fields and
 * stamps the start time. The other marks the page and its resources loaded and records the url,
 * but only for Lynx landing pages.
 */
package app.feed

import com.lynx.tasm.LynxPerfMetric
import com.lynx.tasm.LynxViewClient
import com.ss.android.ugc.aweme.bullet.business.AdLynxStatBusiness

class AdLynxStatClient(var businessHost: BulletContext) : LynxViewClient() {

    override fun L() {
        businessHost.getBusiness(AdLynxStatBusiness::class.java)?.onLoadSuccess()
    }

    override fun L(metric: LynxPerfMetric?) {
        // A missing metric or layout value is stored as -1.
        businessHost.getBusiness(AdLynxStatBusiness::class.java)?.firstPageLayoutTime =
                metric?.first_page_layout?.toLong() ?: -1
    }

    override fun L(url: String?) {
        businessHost.getBusiness(AdLynxStatBusiness::class.java)?.let { business ->
            business.pageLoaded = false
            business.resourcesLoaded = false
            business.updatedUrls.clear()
            business.firstScreenReported = false
            business.pageStartTime = System.currentTimeMillis()
        }
    }

    override fun LB(url: String?) {
        businessHost.getBusiness(AdLynxStatBusiness::class.java)?.let { business ->
            val pageParams = AdLynxStatBusiness.getPageParams(business)
            if (pageParams?.isLynxLandingPage == true) {
                business.pageLoaded = true
                business.resourcesLoaded = true
                url?.let { business.updatedUrls.add(it) }
            }
        }
    }
}
