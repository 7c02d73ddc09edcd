/*
 * Converts incoming deep-link URIs into launches of an in-app web container, with two entry points
 * that do not call each other. buildWebIntent only prepares an Intent: it stamps a creation time
 * into the outer URI, pulls the inner page address from its url parameter and forces
 * need_sec_link=1 onto that address. openLink actually starts something, trying in order a direct
 * web open for http(s) links, an in-app route for recognised schemes, any external ACTION_VIEW
 * handler, a prefixed custom action, and finally the caller's fallback URL. parseBoolFlag and
 * isHttpUrl are the shared helpers that read query flags and decide whether a string counts as a
 * web address.
 */
package app.feed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.bytedance.hybrid.spark.page.SparkActivity
import com.ss.android.ugc.aweme.IWebInitService
import com.ss.android.ugc.aweme.deeplink.DeepLinkActivityV2
import com.ss.android.ugc.aweme.service.impl.WebInitServiceImpl
import com.ss.android.ugc.aweme.spark.AdSparkUtils
import org.json.JSONObject
import java.net.URLDecoder

/**
 * 职责：把一条 URL 转换为应用内 Intent，并负责打开该链接。
 */
class WebDeepLinkHelper(b: Byte) {
    companion object {

        /**
         * Returns null when uri is null, when its url parameter is empty, or when anything inside
         * throws. Otherwise the Intent has no component set, so the caller decides which screen
         * receives it; it carries the rebuilt outer URI as data and the inner page address as the
         * url extra.
         */
        @JvmStatic
        fun buildWebIntent(context: Context?, uri: Uri?): Intent? {
            if (uri == null) {
                return null
            }
            try {
                // Initialization runs on every call, before any parsing; a null service instance
                // is skipped.
                val mWebInitService: IWebInitService? = WebInitServiceImpl.getInstance()
                mWebInitService?.initialize()
                val intent = Intent()
                val originalPage = uri.getQueryParameter("url")
                if (ParamFilter.isEmpty(originalPage)) {
                    return null
                }
                val decode = originalPage ?: return null
                // The extra flag is added only when the caller passed a non-Activity context,
                // which includes a null context.
                if (context !is Activity) {
                    intent.addFlags(268435456)
                }
                // Every injected value shares this one timestamp string, so url and surl receive
                // identical page_create_time values.
                val currentTime = System.currentTimeMillis().toString()
                
                // Inject timestamp into query parameters
                val uriBuilder = uri.buildUpon().clearQuery()
                // Rebuilding through a HashMap keeps only the first value of each key, because
                // getQueryParameter returns the first. The re-appended order follows HashMap
                // iteration rather than the original query order.
                val params = HashMap<String, String>()
                
                for (key in uri.queryParameterNames) {
                    var value = uri.getQueryParameter(key)
                    // Inject page_create_time unless the value is already an http(s) URL
                    if ((key == "url" || key == "surl") && value != null && !value.startsWith("http")) {
                        // The prefix test is case-sensitive, so a value starting with HTTP in
                        // capitals is treated as non-web and gets the timestamp.
                        value = UrlParamUtils.appendQueryParam(value, "page_create_time", currentTime)
                    }
                    // A key with no value is stored as an empty string, so it still reappears in
                    // the rebuilt query.
                    params[key] = value ?: ""
                }
                
                // Re-append with timestamp injected
                for ((k, v) in params) {
                    uriBuilder.appendQueryParameter(k, v)
                }
                val newUri = uriBuilder.build()
                intent.data = newUri

                // Preloading is best effort: any exception from the loader or the preload call is
                // swallowed and cannot stop the Intent from being returned.
                try {
                    newUri?.let {
                        val imagePreloaderApi = NoProxyServiceLoader.get(ImagePreloaderApi::class.java)
                        imagePreloaderApi?.preload(it)
                    }
                } catch (exc: Exception) {
                }

                // The inner page is parsed separately. Of the inner-page parameters read here,
                // backurl is the one copied onto the Intent, and only when it is non-empty.
                val parsedPageUri = Uri.parse(decode)
                val rotate = parsedPageUri?.getQueryParameter("rotate")
                val no_hw = parsedPageUri?.getQueryParameter("no_hw")
                val hideMore = parsedPageUri?.getQueryParameter("hide_more")
                val hide_bar = parsedPageUri?.getQueryParameter("hide_bar")
                val hide_status_bar = parsedPageUri?.getQueryParameter("hide_status_bar")
                val hide_nav_bar = parsedPageUri?.getQueryParameter("hide_nav_bar")
                val hide_more2 = parsedPageUri?.getQueryParameter("hide_more")
                val previous_page = parsedPageUri?.getQueryParameter("previous_page")
                val backUrl = parsedPageUri?.getQueryParameter("backurl")
                if (!TextUtils.isEmpty(backUrl)) {
                    intent.putExtra("backurl", backUrl)
                }

                val parsedUriBuilder = parsedPageUri.buildUpon().clearQuery()

                for (key in parsedPageUri.queryParameterNames) {
                    if (!TextUtils.equals(key, "need_sec_link")) {
                        for (value in parsedPageUri.getQueryParameters(key)) {
                            parsedUriBuilder.appendQueryParameter(key, value)
                        }
                    }
                }
                parsedUriBuilder.appendQueryParameter("need_sec_link", "1")
                intent.putExtra("url", parsedUriBuilder.build().toString())

                // These extras are the same for every built Intent: swipe_mode 2, a visible
                // toolbar, the deeplink scene, and need_sec_link as the string 1.
                intent.putExtra("swipe_mode", 2)
                intent.putExtra("show_toolbar", true)
                intent.putExtra("sec_link_scene", "deeplink")
                intent.putExtra("need_sec_link", "1")
                return intent
            } catch (e: Exception) {
                return null
            }
        }

        /**
         * Returns true once any launch path has been chosen, even if the start itself throws. It
         * returns false only for a null context, when no path applies and fallbackUrl is empty or
         * has no handler, or when an exception escapes before the fallback step. useNewTask
         * affects only the ACTION_VIEW path.
         */
        @JvmStatic
        fun openLink(
            context: Context?,
            originUrl: String?,
            fallbackUrl: String?,
            useNewTask: Boolean
        ): Boolean {
            var z = true
            var jSONObject = JSONObject()
            try {
                jSONObject.put("url", originUrl)
            } catch (th: Throwable) {
            }
            z = false
            // A null context ends here with false; nothing is attempted, not even the fallback.
            if (context == null) {
                return false
            }
            var url = originUrl
            var str = ""
            try {
                // An empty originUrl skips every route and goes straight to the fallback check.
                if (!ParamFilter.isEmpty(originUrl)) {
                    // The URL is rewritten by HybridUrlBuilder only inside a SparkActivity: an
                    // http(s) link is rewritten whole, otherwise only its url parameter is
                    // rewritten.
                    if (context is SparkActivity) {
                        if (isHttpUrl(originUrl)) {
                            url = HybridUrlBuilder.buildHybridUrl(originUrl)
                        } else {
                            val parse = Uri.parse(originUrl)
                            val uriBuilder = parse.buildUpon()
                            val paramUrl = parse.getQueryParameter("url")
                            var encodeUrl: String? = null
                            if (paramUrl != null) {
                                encodeUrl = HybridUrlBuilder.buildHybridUrl(paramUrl)
                            }
                            // When the url parameter is present, the query is rebuilt with every
                            // other key and its repeated values copied as they are, and url is
                            // replaced by its rewritten form. Without a url parameter, the link is
                            // just reparsed unchanged.
                            if (!TextUtils.isEmpty(parse.getQueryParameter("url"))) {
                                uriBuilder.clearQuery()
                                for (key in parse.queryParameterNames) {
                                    if (key == "url") {
                                        uriBuilder.appendQueryParameter(key, encodeUrl)
                                    } else {
                                        for (value in parse.getQueryParameters(key)) {
                                            uriBuilder.appendQueryParameter(key, value)
                                        }
                                    }
                                }
                                url = uriBuilder.build().toString()
                            } else {
                                url = parse.toString()
                            }
                        }
                    }
                    // From here on, url may hold the rewritten value; parse2 and every later check
                    // use it, not originUrl.
                    val parse2 = Uri.parse(url)
                    // Failures while starting the target below still count as handled
                    if (isHttpUrl(url)) {
                        // http(s) links always end here: they open through AdSparkUtils with
                        // swipe_mode 2 and never reach the scheme routing below.
                        try {
                            val bundle = Bundle()
                            bundle.putInt("swipe_mode", 2)
                            AdSparkUtils.getInstance()
                                .open(context, url ?: str, bundle, null, false)
                            return true
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return true
                        }
                    }
                    // A missing scheme becomes the empty string, so the string comparisons below
                    // do not fail on null.
                    var scheme = parse2.scheme
                    if (scheme == null) {
                        scheme = str
                    }
                    // z ends up true when the scheme equals one of three accepted values: the
                    // first literal, the literal prefix followed by AppEnvironmentHolder.status,
                    // or the second literal. Each test runs only if the earlier ones failed.
                    val contains = if (ParamFilter.isEmpty(scheme)) false else "sslocal" == scheme
                    z = contains
                    if (!contains && !ParamFilter.isEmpty(scheme)) {
                        val stringBuilder = StringBuilder("snssdk")
                        stringBuilder.append(AppEnvironmentHolder.status)
                        val completeUrl = stringBuilder.toString()
                        z = if (ParamFilter.isEmpty(completeUrl)) false else completeUrl == scheme
                    }
                    if (!z) {
                        z = "aweme" == scheme
                    }
                    val host = parse2.host
                    // Recognised schemes never fall through to the external handlers. The webview
                    // host opens the container, any other host goes to DeepLinkActivityV2, and
                    // both paths return true.
                    if (z) {
                        if (RouteConstants.WEBVIEW_HOST == host) {
                            val parse3 = parse2
                            val intent2 = Intent()
                            try {
                                // A missing or empty inner url returns true even though nothing is
                                // opened.
                                var queryParameter2 = parse3.getQueryParameter("url") ?: return true
                                if (queryParameter2.length <= 0) {
                                    return true
                                }
                                // Each flag is on only for the exact string 1. hide_bar and
                                // hide_nav_bar both map to the single hide_nav_bar extra.
                                val hideBar = parseBoolFlag(parse3.getQueryParameter("hide_bar"))
                                val hideStatusBar = parseBoolFlag(parse3.getQueryParameter("hide_status_bar"))
                                val hide_nav_bar2 = parseBoolFlag(parse3.getQueryParameter("hide_nav_bar"))
                                val hide_more3 = parseBoolFlag(parse3.getQueryParameter("hide_more"))
                                if (hideBar || hide_nav_bar2) {
                                    intent2.putExtra("hide_nav_bar", true)
                                }
                                if (hideStatusBar) {
                                    intent2.putExtra("hide_status_bar", true)
                                }
                                val ad_id = parse3.getQueryParameter("ad_id")
                                if (!ParamFilter.isEmpty(ad_id)) {
                                    try {
                                        intent2.putExtra("ad_id", ad_id!!.toLong())
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                // A cid inside adinfojson is written after ad_id, so it replaces
                                // the ad_id parameter when both parse. A non-numeric value throws,
                                // is logged, and leaves the earlier value in place.
                                val adinfojson = parse3.getQueryParameter("adinfojson")
                                if (!ParamFilter.isEmpty(adinfojson)) {
                                    try {
                                        val jSONObject2 = JSONObject(adinfojson)
                                        val cid = jSONObject2.optString("cid")
                                        val log_extra = jSONObject2.optString("log_extra")
                                        if (!ParamFilter.isEmpty(cid)) {
                                            intent2.putExtra("ad_id", cid.toLong())
                                        }
                                        if (!ParamFilter.isEmpty(log_extra)) {
                                            intent2.putExtra("bundle_download_app_log_extra", log_extra)
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                if (!StringUtils.startsWithCase(queryParameter2, "http://", true)) {
                                    if (!StringUtils.startsWithCase(queryParameter2, "https://", true)) {
                                        queryParameter2 = URLDecoder.decode(queryParameter2, "UTF-8")
                                    }
                                }
                                intent2.data = Uri.parse(queryParameter2)
                                intent2.putExtra("url", queryParameter2)
                                intent2.putExtra("swipe_mode", 2)
                                intent2.putExtra("show_toolbar", true)
                                if (hide_more3) {
                                    intent2.putExtra("hide_more", hide_more3)
                                }
                                // Title precedence is title_extra, then the outer title, then a
                                // title parameter inside the inner URL. If all of these are empty,
                                // a single space is sent together with use_webview_title set to
                                // true.
                                var queryParameter3 = parse3.getQueryParameter("title")
                                if (ParamFilter.isEmpty(queryParameter3)) {
                                    queryParameter3 = Uri.parse(queryParameter2)?.getQueryParameter("title")
                                }
                                val queryParameter4 = parse3.getQueryParameter("title_extra")
                                if (!ParamFilter.isEmpty(queryParameter4)) {
                                    queryParameter3 = queryParameter4
                                }
                                if (!ParamFilter.isEmpty(queryParameter3)) {
                                    intent2.putExtra("title", queryParameter3)
                                } else {
                                    intent2.putExtra("title", " ")
                                    intent2.putExtra("use_webview_title", true)
                                }
                                val queryParameter5 = parse3.getQueryParameter("gd_label")
                                if (!ParamFilter.isEmpty(queryParameter5)) {
                                    intent2.putExtra("gd_label", queryParameter5)
                                }
                                val queryParameter6 = parse3.getQueryParameter("gd_ext_json")
                                if (!ParamFilter.isEmpty(queryParameter6)) {
                                    intent2.putExtra("gd_ext_json", queryParameter6)
                                }
                                val autoPlayBgm = parseBoolFlag(parse3.getQueryParameter("auto_play_bgm"))
                                intent2.putExtra("auto_play_bgm", autoPlayBgm)
                                // z is still true on this path, so show_load_dialog is the inverse
                                // of hide_loading: hide_loading=1 gives false, and anything else
                                // gives true.
                                val hideLoading = parseBoolFlag(parse3.getQueryParameter("hide_loading"))
                                if (hideLoading) {
                                    z = false
                                }
                                intent2.putExtra("show_load_dialog", z)
                                val status_bar_color2 = parse3.getQueryParameter("status_bar_color")
                                if (!ParamFilter.isEmpty(status_bar_color2)) {
                                    intent2.putExtra("status_bar_color", status_bar_color2)
                                }
                            } catch (e: Exception) {
                                return true
                            }
                            try {
                                intent2.putExtra("swipe_mode", 2)
                                if (context !is Activity) {
                                    intent2.addFlags(268435456)
                                }
                                // The container receives the outer deep-link string, not the inner
                                // url, plus intent2's extras as a Bundle.
                                AdSparkUtils.getInstance()
                                    .open(context, parse3.toString(), intent2.extras, null, false)
                                return true
                            } catch (e: Exception) {
                                e.printStackTrace()
                                return true
                            }
                        } else {
                            try {
                                // Other hosts under a recognised scheme are forwarded whole to
                                // DeepLinkActivityV2, tagged with EXTRA_DEEP_LINK_FLAG.
                                val intent = Intent(context, DeepLinkActivityV2::class.java)
                                intent.data = parse2
                                intent.putExtra(RouteConstants.EXTRA_DEEP_LINK_FLAG, true)
                                context.startActivity(intent)
                                return true
                            } catch (e: Exception) {
                                e.printStackTrace()
                                return true
                            }
                        }
                    }
                    // Unrecognised schemes are first offered to any app that resolves ACTION_VIEW
                    // for the URI, with the possibly rewritten address placed in EXTRA_OPEN_URL.
                    val build = Intent("android.intent.action.VIEW")
                    build.data = parse2
                    if (IntentUtils.canResolve(context, build)) {
                        try {
                            build.putExtra(RouteConstants.EXTRA_OPEN_URL, url)
                            if (useNewTask) {
                                build.addFlags(268435456)
                            }
                            context.startActivity(build)
                            return true
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return true
                        }
                    }
                    // If nothing resolves that, a scheme carrying the custom prefix is tried next:
                    // the full scheme is appended to ACTION_PREFIX to form the action name, and
                    // the result is used only if it resolves.
                    if (scheme.startsWith("snssdk")) {
                        val stringBuilder = StringBuilder(RouteConstants.ACTION_PREFIX)
                        stringBuilder.append(scheme)
                        val build2 = Intent(stringBuilder.toString())
                        if (IntentUtils.canResolve(context, build2)) {
                            try {
                                build2.putExtra(RouteConstants.EXTRA_OPEN_URL, url)
                                context.startActivity(build2)
                                return true
                            } catch (e: Exception) {
                                e.printStackTrace()
                                return true
                            }
                        }
                    }
                }
                // Reached when no route started anything, or when originUrl was empty. The
                // fallback is used only if it is non-empty and IntentUtils reports a handler for
                // it.
                if (ParamFilter.isEmpty(fallbackUrl) || !IntentUtils.hasHandler(context, fallbackUrl)) {
                    return false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
            // Starting the fallback counts as handled even if startActivity throws.
            try {
                context.startActivity(IntentUtils.buildIntent(context, fallbackUrl))
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return true
            }
        }

        /**
         * Only the exact string 1 counts as true. Values such as true, yes or 01 give false, and
         * so do null and empty input.
         */
        @JvmStatic
        fun parseBoolFlag(s: String?): Boolean {
            return if (ParamFilter.isEmpty(s)) {
                false
            } else {
                "1" == s
            }
        }

        @JvmStatic
        fun isHttpUrl(url: String?): Boolean {
            return (url != null) && (!ParamFilter.isEmpty(url)) && (url.toLowerCase()
                .startsWith("http://") || url.toLowerCase().startsWith("https://"))
        }
    }

}
