package app.feed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.ss.android.ugc.aweme.launcher.task.CreativeToolInterceptor
import com.ss.android.ugc.aweme.main.homepage.DetailActivity

/**
 * Opens the app's scheme urls (aweme://...) and web urls. Each registered interceptor gets the
 * first look at a url; otherwise it is opened as a VIEW intent, inside the app for its own schemes.
 * Reached as SchemeRouter, SchemeRouter.INSTANCE, SchemeRouter.instance or SchemeRouter.router.
 */
object SchemeRouter {
    @JvmField val instance: SchemeRouter = this
    @JvmField val router: SchemeRouter = this

    /** True once the interceptors are installed. */
    @JvmField var initialized: Boolean = false

    private val interceptors: List<UrlInterceptor> by lazy {
        initialized = true
        listOf(
            ProfileViewsInterceptor(), ProfileSchemaInterceptor(), LynxUrlInterceptor(),
            NearbyTransferInterceptor(), CreativeToolInterceptor()
        )
    }

    /** Installs the interceptors ahead of the first url. */
    fun init() {
        interceptors.size
    }

    fun open(uri: String?): Boolean = open(null, uri, null, null)

    fun route(uri: String?): Boolean = open(null, uri, null, null)

    fun route(context: Context?, uri: String?, extra: Bundle?, key: String?): Boolean = open(context, uri, extra, key)

    /** Opens [uri] from [context], or from the current activity or the application without one. */
    fun open(context: Context?, uri: String?, extra: Bundle?, key: String?): Boolean {
        if (uri.isNullOrEmpty()) return false
        val ctx: Context = context ?: ActivityTracker.instance.getCurrentActivity() ?: AppEnvironmentHolder.application ?: return false
        for (interceptor in interceptors) {
            if (interceptor.onIntercept(ctx, uri, null)) return true
        }
        val intent = detailIntent(ctx, uri) ?: Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        if (!uri.startsWith("http")) intent.setPackage(ctx.packageName)
        if (extra != null) intent.putExtras(extra)
        if (key != null) intent.putExtra("key", key)
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            ctx.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /**
     * The detail page's intent for a detail route ("//detail?id=1&type=duet", "aweme://detail?...",
     * "aweme://aweme/detail/1"): its query parameters become the intent's extras (use_memory an
     * int, as DetailActivity reads it) and the id is the last path segment when no id is given.
     * Null for any other route.
     */
    private fun detailIntent(ctx: Context, uri: String): Intent? {
        val parsed = Uri.parse(uri)
        val host = parsed.host ?: return null
        val path = parsed.path ?: ""
        if (host != "detail" && !(host + path).startsWith("aweme/detail/")) return null
        val intent = Intent(ctx, DetailActivity::class.java)
        for ((name, value) in getQueryParams(uri)) {
            if (name == "use_memory") intent.putExtra(name, value?.toIntOrNull() ?: 1) else intent.putExtra(name, value)
        }
        if (intent.getStringExtra("id").isNullOrEmpty() && host != "detail") intent.putExtra("id", parsed.lastPathSegment)
        return intent
    }

    /** The route of a url: "//host/path" without query or fragment ("aweme://user/profile/1" gives "//user/profile/1"); null for a url without a scheme. */
    fun parsePath(url: String?): String? {
        if (url == null) return null
        val uri = Uri.parse(url)
        if (uri.scheme == null) return null
        return "//" + (uri.host ?: "") + (uri.path ?: "")
    }

    fun getPath(url: String?): String? = parsePath(url)

    fun resolveSchema(url: String?): String? = parsePath(url)

    fun findRoute(url: String?): String? = parsePath(url)

    /** The route's name: the url's host ("webview" for aweme://webview?...). */
    fun getRouteName(url: String?): String? = if (url == null) null else Uri.parse(url).host

    /** The url's query parameters, the first value of each name. */
    fun getQueryParams(url: String?): Map<String, String?> {
        val params = LinkedHashMap<String, String?>()
        if (url == null) return params
        val uri = Uri.parse(url)
        if (!uri.isHierarchical) return params
        for (name in uri.queryParameterNames) params[name] = uri.getQueryParameter(name)
        return params
    }
}
