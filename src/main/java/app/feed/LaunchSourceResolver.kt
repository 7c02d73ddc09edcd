/*
 * Classifies how the app was launched from a deep link and returns the handler for that source
 * type from a table filled once at construction. The handler instances are shared, so each call
 * overwrites the chosen handler's deepLink with the latest params. Classification reads the last
 * tracked URL or the params' URI, the launching intent's referrer and flags on DeepLinkTracker.
 */
package app.feed

import android.content.Intent
import android.net.Uri
import android.text.TextUtils

object LaunchSourceResolver {
    val handlers = HashMap<LaunchSourceType, LaunchSourceHandler>()

    init {
        handlers[LaunchSourceType.Share] = ShareSourceHandler()
        handlers[LaunchSourceType.Paid] = PaidSourceHandler()
        handlers[LaunchSourceType.OpenPlatform] = OpenPlatformSourceHandler()
        handlers[LaunchSourceType.Post] = PostSourceHandler()
        handlers[LaunchSourceType.Seo] = SeoSourceHandler()
        handlers[LaunchSourceType.Web] = WebSourceHandler()
        handlers[LaunchSourceType.Unknown] = UnknownSourceHandler()
    }

    fun resolveHandler(pair: DeepLinkParams?): LaunchSourceHandler? {
        val url = DeepLinkTracker.lastUrl
        // A non-empty last tracked URL takes precedence over the URI carried in the params.
        val uri = if (url == null || url.length == 0) pair?.uri else Uri.parse(DeepLinkTracker.lastUrl)
        val intent = pair?.intent

        // The rules are tried in order and the first match wins. For example,
        // utm_source=edm_weekly gives Post unless a paid or embed rule matched first.
        val sourceType = if (uri != null && uri.getHost() != null && uri.getHost().contains("onelink.me") ||
            hasReferrerHost(intent, "onelink.me") ||
            DeepLinkTracker.isPaidSource
        ) {
            LaunchSourceType.Paid
        }
        else if (TextUtils.equals(if (uri != null) uri.getQueryParameter("refer") else null, "embed")) {
            LaunchSourceType.OpenPlatform
        }
        else if (DeepLinkTracker.isPostSource) {
            LaunchSourceType.Post
        }
        else if (uri != null && (uri.getQueryParameter("utm_source") != null && uri.getQueryParameter("utm_source").startsWith("edm_") || (uri.getQueryParameter("utm_source") != null && uri.getQueryParameter("utm_source").endsWith("_msg")))) {
            LaunchSourceType.Post
        }
        else if (uri != null && (uri.getScheme() != null && uri.getScheme().startsWith("snssdk") && TextUtils.equals(uri.getQueryParameter("refer"), "web") && TextUtils.equals(uri.getQueryParameter("gd_label"), "click_wap_unknown"))) {
            LaunchSourceType.Web
        }
        else if (TextUtils.equals(if (uri != null) uri.getQueryParameter("utm_campaign") else null, "client_share")) {
            LaunchSourceType.Share
        } else if (!hasReferrerHost(pair?.intent, "tiktok")) {
            LaunchSourceType.Seo
        } else {
            LaunchSourceType.Unknown
        }
        val handler = handlers[sourceType]
        // This mutates the shared handler, so an earlier caller still holding it sees the new
        // params.
        handler?.deepLink = pair
        return handler
    }

    fun hasReferrerHost(intent: Intent?, host: String): Boolean {
        var referrerUrl: String? = null
        val extras = intent?.extras
        if (intent != null && extras != null) {
            val referrer = extras.get("android.intent.extra.REFERRER")
            // EXTRA_REFERRER is accepted as any type and turned into a string; the referrer-name
            // string extra is consulted only when it is absent.
            referrerUrl = referrer?.toString() ?: intent.getStringExtra("android.intent.extra.REFERRER_NAME")
        }
        // Matches the host by substring; a missing referrer, or one that parses without a host,
        // yields false.
        return referrerUrl?.let { Uri.parse(it).host?.contains(host) } ?: false
    }
}
