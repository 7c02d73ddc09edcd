package app.feed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Opens the app's pages by URL (aweme:// and the other schemes the manifest declares, or a web
 * address): through SchemeRouter, or as a VIEW intent kept inside the app's own package.
 */
object AppRouter {
    @JvmField
    val router: AppRouter = this

    @JvmField
    val instance: AppRouter = this

    /** The query parameters of a URL; empty when it has none or does not parse. */
    @JvmStatic
    fun getParams(url: String?): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        if (url.isNullOrEmpty()) return result
        val uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            return result
        }
        if (uri.isOpaque) return result
        for (name in uri.queryParameterNames) {
            result[name] = uri.getQueryParameter(name) ?: ""
        }
        return result
    }

    private fun intentFor(context: Context, url: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.setPackage(context.packageName)
        return intent
    }

    /**
     * Whether the URL can be opened, and whether routing already opened it (never here: the
     * caller opens it).
     */
    fun route(context: Context?, url: String?): Pair<Boolean, Boolean> {
        val ctx = context ?: AppEnvironmentHolder.application ?: return false to false
        if (url.isNullOrEmpty()) return false to false
        val resolved = intentFor(ctx, url).resolveActivity(ctx.packageManager) != null
        return resolved to false
    }

    /**
     * Opens the URL; false when nothing in the app handles it. Without flags it goes through
     * SchemeRouter, whose interceptors open the web and Lynx pages.
     */
    @JvmStatic
    fun open(context: Context?, url: String?, extras: Bundle?, flags: Int?): Boolean {
        if (flags == null) return SchemeRouter.open(context ?: AppEnvironmentHolder.application, url, extras, null)
        val ctx = context ?: AppEnvironmentHolder.application ?: return false
        if (url.isNullOrEmpty()) return false
        val intent = intentFor(ctx, url)
        if (extras != null) intent.putExtras(extras)
        if (flags != null) intent.addFlags(flags)
        if (ctx !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            ctx.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun open(url: String?): Boolean = open(null, url, null, null)

    @JvmStatic
    fun openUrl(url: String?): Boolean = open(null, url, null, null)
}
