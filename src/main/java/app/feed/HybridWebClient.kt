/*
 * Drives a hybrid WebView container: it configures the WebView, gives the page screen sizes in dp,
 * and decides where each navigated URL goes. Every URL first passes through appendStatusBarHeight,
 * which adds status_bar_height when the URL asks for it with __status_bar=true. In
 * shouldOverrideUrl, http URLs go to the base client and sslocal or snssdk schemes are rewritten
 * to the app's scheme and tried as deep links. intent URLs are started as external activities, and
 * anything left falls back to SchemeRouter through openRoute. parseJsonParams turns a
 * comma-separated parameter string into a map.
 */
package app.feed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * HybridWebClient is a custom WebView client that handles deep links, intent URLs, and
 * hybrid container integration.
 */
class HybridWebClient(scheme: String, host: String, fragmentPath: String, query: String, clientParams: SparkParams) : SchemeWebClientBase(
    scheme, host, fragmentPath, query, clientParams
) {
    /**
     * Splits the URL-decoded input on commas and puts each piece into a Gson object, keyed by the
     * piece itself, with JsonValueConverter's parse of it as the value. Values of types not listed
     * are dropped, and null becomes a JSON null. The Gson text is reparsed into an org.json object
     * and converted to a map. Empty input is returned as is. On JSONException, the empty
     * JSONObject made before the try is converted, giving an empty map rather than the input.
     */
    override fun parseJsonParams(input: String): Any? {
        var result: JSONObject? = null
        if (input.length != 0) {
            result = JSONObject()
            val separators = arrayOf(",")
            val pairs = StringSplitter.split(Uri.decode(input), *separators)
            val arr = pairs.toTypedArray()
            try {
                val json = JsonObject()
                for (i in arr.indices) {
                    val key = arr[i]
                    when (val value = JsonValueConverter.parseJsonValue(arr[i])) {
                        is Number -> json.addProperty(key, value)
                        is Boolean -> json.addProperty(key, value)
                        is String -> json.addProperty(key, value)
                        is Char -> json.addProperty(key, value)
                        is JsonElement -> json.add(key, value)
                        null -> json.add(key, null as JsonElement?)
                    }

                }
                val jsonText = json.toString()
                result = JSONObject(jsonText)
            } catch (e: JSONException) {
                // IGNORE
            }
        }
        return if (result != null) JsonToMapUtils.toMap(result) else input
    }

    override fun processUrl(input: String?): String? {
        return appendStatusBarHeight(input)
    }

    /**
     * Starts from the application context's device sizes, all in dp, then adds topHeight (the
     * status bar). When the container view's context chain holds an Activity, it also adds
     * contentHeight and bottomHeight.
     */
    override fun buildJsParams(hybridContainer: HybridContainer): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        val context = AppEnvironmentHolder.application
        params.putAll(
            DeviceParams.buildDeviceParams(
                RoundedDpUtils.toDp(
                    PreviewHeightCalculator.getScreenWidth(context)
                ),
                RoundedDpUtils.toDp(
                    PreviewHeightCalculator.getScreenHeight(context)
                ),
                RoundedDpUtils.toDp(DisplayUtils.getNavigationBarHeight())
            )
        )
        val topHeight = RoundedDpUtils.toDp(PreviewHeightCalculator.getStatusBarHeight())
        params["topHeight"] = topHeight
        val hybridContainerView = hybridContainer.getContainerView()
        val currentContext: Context? = hybridContainerView?.context
        val isLandscape: Boolean =
            (currentContext?.getResources()
                ?.getConfiguration()?.orientation == Configuration.ORIENTATION_LANDSCAPE)
        val widthDp = RoundedDpUtils.toDp(PreviewHeightCalculator.getScreenWidth(currentContext))
        val heightDp = RoundedDpUtils.toDp(PreviewHeightCalculator.getScreenHeight(currentContext))
        // The design height is the long screen side in portrait and the short side in landscape.
        val designHeightDp = if (isLandscape) Math.min(widthDp, heightDp) else Math.max(
            widthDp, heightDp
        )

        // Walks down the base contexts; each Activity met overwrites the two keys, and the loop
        // stops at the first context that is not a ContextWrapper, null included.
        var ctxt = currentContext
        while (ctxt is ContextWrapper) {
            if (ctxt is Activity) {
                val activity: Activity = ctxt
                val r = Rect()
                val decorView: View? = activity.getWindow()?.getDecorView()
                decorView?.getWindowVisibleDisplayFrame(r)
                // Example: a design height of 800, a visible frame bottom of 760 dp and a
                // topHeight of 24 give bottomHeight max(800 - 760 - 24, 0) = 16 and contentHeight
                // 800 - 16 - 24 = 760. Both values are clamped at 0.
                val bottomHeightDp = Math.max(designHeightDp - RoundedDpUtils.toDp(r.bottom) - topHeight, 0)
                val contentHeightDp = Math.max(designHeightDp - bottomHeightDp - topHeight, 0)
                params["contentHeight"] = contentHeightDp
                params["bottomHeight"] = bottomHeightDp
            }
            ctxt = ctxt.getBaseContext()
        }
        return params
    }

    /**
     * Appends the app's agent to the existing user agent, turns zoom off and enables cookies on
     * the shared CookieManager. WebViewConfigurator runs after these, so any setting it also
     * touches ends with its value.
     */
    override fun configureWebView(settings: WebSettings, webView: WebView) {
        settings.setCacheMode(WebSettings.LOAD_DEFAULT)
        settings.setUserAgentString(settings.getUserAgentString() + " " + UserAgentBuilder.getUserAgent())
        webView.setFocusableInTouchMode(true)
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        settings.setSupportZoom(false)
        settings.setBuiltInZoomControls(false)
        WebViewConfigurator.applySettings(webView.getSettings(), 0)
        WebViewConfigurator.instance.configure(webView)
    }

    override fun shouldOverrideUrl(view: WebView?, url: String?): Boolean {
        // A null url, or a null result from appendStatusBarHeight, is handed to the base client as
        // a null URL.
        if (url == null) {
            return super.shouldOverrideUrl(view, null)
        }
        val processedUrl = appendStatusBarHeight(url) ?: return super.shouldOverrideUrl(view, null)
        val context = view?.getContext()
        // Any URL starting with http, https included, is left to the base client after the
        // status-bar rewrite.
        if (processedUrl.startsWith("http")) {
            return super.shouldOverrideUrl(view, processedUrl)
        }
        val uri = Uri.parse(processedUrl)
        val scheme = uri.scheme
        var schemeLower: String? = null
        if (scheme != null) {
            schemeLower = scheme.lowercase(Locale.getDefault())
        }
        var resolvedUrl = processedUrl
        if (("sslocal" == schemeLower || "snssdk" == schemeLower) && !StringUtils.isEmpty(processedUrl)) {
            try {
                val originalScheme = Uri.parse(processedUrl).getScheme()
                val effectiveScheme = SchemeProvider.getScheme()
                if ("sslocal" == originalScheme || "snssdk" == originalScheme) {
                    resolvedUrl = processedUrl.replace(originalScheme!!, effectiveScheme!!)
                }
            } catch (e: Exception) {
            }
        }

        // true ends handling here; null (not handled) and false both continue.
        if (context != null && tryLaunchDeepLink(context, resolvedUrl) == true) {
            return true
        }

        // The parsed intent has its selector cleared, is made BROWSABLE and loses every URI
        // permission grant flag before it may be started.
        if ("intent" == schemeLower) {
            try {
                val intent = Intent.parseUri(resolvedUrl, Intent.URI_INTENT_SCHEME)
                if (intent == null) {
                    return openRoute(context, processedUrl, resolvedUrl)
                }
                intent.setSelector(null)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.setFlags(
                    intent.getFlags() and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                )
                // Walks base contexts until ContextUtils finds a wrapper. If none is found, the !!
                // below throws, and like any other exception in this block that falls through to
                // openRoute.
                var contextWrapper: ContextWrapper? = null
                var ctx = context
                while (ctx != null) {
                    val wrapper = ContextUtils.findWrapper(ctx)
                    if (wrapper != null) {
                        contextWrapper = wrapper
                        break
                    }
                    if (ctx !is ContextWrapper) {
                        break
                    }
                    ctx = ctx.getBaseContext()
                }

                val packageManager = contextWrapper!!.getPackageManager()
                // The intent is started only when some activity resolves it and it names either no
                // component or a component in another package; an intent aimed at this app's own
                // package goes to openRoute instead.
                if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    if (intent.getComponent() == null ||
                        context!!.getPackageName() != intent.getComponent()!!
                            .getPackageName()
                    ) {
                        context!!.startActivity(intent)
                        return true
                    }
                }
            } catch (e: Exception) {
            }
        }
        return openRoute(context, processedUrl, resolvedUrl)
    }

    /**
     * Never returns false: it gives true once a launch is attempted and null when the URL is empty
     * or nothing resolves. sslocal or the app's own scheme goes to DeepLinkHandlerActivity. Other
     * schemes try a VIEW intent, then, for schemes starting with snssdk, an action built from the
     * scheme. A URL with no scheme that no VIEW handler takes reaches scheme!! and ends in the
     * catch with null.
     */
    private fun tryLaunchDeepLink(ctx: Context, target: String): Boolean? {
        try {
            if (StringUtils.isEmpty(target)) {
                return null
            }
            val uri = Uri.parse(target)
            val scheme = uri.getScheme()
            if (!StringUtils.isEmpty(scheme)) {
                if ("sslocal" == scheme) {
                    return openDeepLinkActivity(ctx, uri)
                }
                val finalScheme = SchemeProvider.getScheme()
                if (!StringUtils.isEmpty(finalScheme) && finalScheme == scheme) {
                    return openDeepLinkActivity(ctx, uri)
                }
            }
            val intent = Intent("android.intent.action.VIEW")
            intent.setData(uri)
            if (IntentUtils.canResolve(ctx, intent)) {
                return launchIntent(ctx, intent, target)
            }
            if (!scheme!!.startsWith("snssdk")) {
                return null
            }
            val sdkIntent = Intent("com.ss.android.sdk.$scheme")
            if (!IntentUtils.canResolve(ctx, sdkIntent)) {
                return null
            }
            return launchIntent(ctx, sdkIntent, target)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Puts the original URL in open_url. Returns true even if startActivity throws, so the caller
     * treats the URL as handled.
     */
    private fun launchIntent(ctx: Context, intent: Intent, target: String): Boolean {
        try {
            intent.putExtra("open_url", target)
            ctx.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * Targets DeepLinkHandlerActivity by class name with is_from_self set; like launchIntent, it
     * reports true even when the start fails.
     */
    private fun openDeepLinkActivity(ctx: Context, uri: Uri): Boolean {
        try {
            val intent = Intent()
            intent.setClassName(ctx, "com.ss.android.ugc.aweme.deeplink.DeepLinkHandlerActivity")
            intent.setData(uri)
            intent.putExtra("is_from_self", true)
            ctx.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * The route name is looked up on the URL before the scheme rewrite, while the spark URL is
     * built from the rewritten one; a missing route name becomes an empty string. Always reports
     * the URL as handled.
     */
    private fun openRoute(context: Context?, originalUrl: String, resolvedUrl: String): Boolean {
        val routeName = SchemeRouter.instance.getRouteName(originalUrl)
        val sparkUrl = SparkUrlResolver.buildSparkUrl(resolvedUrl, if (routeName != null) routeName else "")
        SchemeRouter.instance.open(context, sparkUrl.url, null, null)
        return true
    }

    companion object {
        @JvmStatic
        fun appendStatusBarHeight(url: String?): String? {
            var uri = Uri.parse(url)
            if (!uri.isHierarchical) {
                return url
            }
            val statusBarFlag = uri.getQueryParameter("__status_bar")
            if ("true" == statusBarFlag) {
                val context = AppEnvironmentHolder.application
                val statusBarHeight = StatusBarHelper.instance.getStatusBarHeight(context)
                val density =
                    SparkRuntimeContext.companion.getSparkContext().application.resources.displayMetrics.density
                val statusBarHeightDp = (statusBarHeight + 0.0f) / density + 0.5f
                uri = uri.buildUpon()
                    .appendQueryParameter("status_bar_height", statusBarHeightDp.toInt().toString())
                    .build()
            }
            return uri.toString()
        }
    }
}
