/*
 * Opens an ad's landing link through the player manager held in the shared state, and drives that
 * holder's hybrid view around it. openAdLink, setDismissCallback and release do nothing unless
 * state is an AdParamsHolder. release drops the hybrid view, so the hybrid-view steps in later
 * calls are skipped.
 */
package app.feed

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.net.URLEncoder

class AdLinkLauncher {

    @JvmField
    var state: ParamsHolder = AdParamsHolder()

    fun openAdLink() {
        val h = state as? AdParamsHolder ?: return
        // Ads that pass hasWebUrlAd open the URL from buildLynxWebviewUrl with use_spark and
        // business_type appended. If that URL is null, nothing opens and the raw-link route is not
        // tried.
        if (AwemeAdChecker.hasWebUrlAd(h.ad)) {
            val url = AwemeAdChecker.buildLynxWebviewUrl(h.ad?.awemeRawAd, 0) ?: return
            val builder = Uri.parse(url).buildUpon()
            builder.appendQueryParameter("use_spark", "1")
            builder.appendQueryParameter("business_type", "ad_commerce")
            val manager = h.playerManager
            // With no player manager the link is not opened, and neither onLinkOpened nor
            // onPageStop runs.
            if (manager != null) {
                manager.openUrl(builder.toString(), h.extras, null, h, false)
                h.onLinkOpened()
                h.hybridView?.onPageStop()
            }
            return
        }
        val rawUrl = h.ad?.awemeRawAd?.webUrl ?: return
        var url = rawUrl
        val uri = Uri.parse(url)
        // Plain web links are wrapped into the in-app webview scheme
        if (uri.scheme == "http" || uri.scheme == "https") {
            // URLEncoder percent-encodes the whole link, so its own colons, slashes and query
            // separators stay inside the url parameter. Links with any other scheme are passed on
            // unchanged.
            url = "aweme://webview?url=" + URLEncoder.encode(url, "UTF-8") + "&use_spark=1"
        }
        val manager = h.playerManager
        if (manager != null) {
            manager.openUrl(url, h.extras, null, h, false)
            h.onLinkOpened()
            h.hybridView?.onPageStop()
        }
    }

    fun setFragmentArgs(args: Bundle?) {
        val fragment: Fragment? = state
        if (fragment != null) {
            fragment.arguments = args
        }
    }

    /** Posts the runnable on the ad page's view; nothing runs while the page has no view. */
    fun post(runnable: Runnable) {
        state.view?.post(runnable)
    }

    /**
     * Stores the callback as the hybrid view's retryTask. If there is no hybrid view, for example
     * after release, it is dropped.
     */
    fun setDismissCallback(callback: Runnable?) {
        val h = state as? AdParamsHolder ?: return
        h.hybridView?.retryTask = callback
    }

    fun release() {
        val h = state as? AdParamsHolder ?: return
        h.playerManager?.destroy()
        h.hybridView?.onHide()
        h.cache = null
        h.hybridView = null
    }
}
