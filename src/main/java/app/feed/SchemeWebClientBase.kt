package app.feed

import android.webkit.WebSettings
import android.webkit.WebView

/**
 * Base of a hybrid web client registered for one scheme, host, path and query (HybridWebClient).
 * A client supplies the hooks: parsing a JSON query value, rewriting a URL, the JS params handed
 * to the page and setting up the web view; shouldOverrideUrl's default lets the web view load the
 * URL itself.
 */
abstract class SchemeWebClientBase(
    scheme: String,
    host: String,
    fragmentPath: String,
    query: String,
    clientParams: SparkParams
) {
    /** The value of a JSON query parameter. */
    abstract fun parseJsonParams(input: String): Any?

    /** The URL to load. */
    abstract fun processUrl(input: String?): String?

    /** Extra params the page gets from the container. */
    abstract fun buildJsParams(hybridContainer: HybridContainer): HashMap<String, Any>

    /** Sets up the container's web view. */
    abstract fun configureWebView(settings: WebSettings, webView: WebView)

    /** True when the client handled the URL itself; false lets the web view load it. */
    open fun shouldOverrideUrl(view: WebView?, url: String?): Boolean = false
}
