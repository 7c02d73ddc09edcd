/*
 * Opens an ad's URL through the app when its scheme is internal or "aweme". canHandle runs the
 * check, and handleAction sends internal schemes through AdActionRouter.prepareUrl and openScheme,
 * and "aweme" through openAweme.
 */
package app.feed

import android.net.Uri
import android.text.TextUtils
import java.util.Locale

internal class AwemeSchemeHandler : AdActionBase() {
    internal companion object {
        /**
         * Matches only these exact lowercase strings, so callers lowercase the scheme first. Null
         * or empty input returns false.
         */
        fun isInternalScheme(scheme: String?): Boolean {
            if (TextUtils.isEmpty(scheme)) {
                return false
            }
            return TextUtils.equals("sslocal", scheme) || TextUtils.equals("localsdk", scheme)
        }
    }

    override fun canHandle(): Boolean {
        if (TextUtils.isEmpty(adData.urlInfo.url)) {
            return false
        }
        // A URL without a scheme gives null here. Null matches none of the accepted schemes.
        val scheme = Uri.parse(adData.urlInfo.url).scheme?.lowercase(Locale.getDefault())
        return isInternalScheme(scheme) || scheme == "aweme"
    }

    override fun handleAction(): Boolean {
        // The URL is parsed again rather than reused, so any other scheme returns false without
        // opening anything.
        val scheme = Uri.parse(adData.urlInfo.url).scheme?.lowercase(Locale.getDefault())
        if (isInternalScheme(scheme)) {
            AdActionRouter.prepareUrl(adData.urlInfo.url)
            return AdActionRouter.openScheme(context, adData.urlInfo.url, null)
        }
        return scheme == "aweme" && AdActionRouter.openAweme(adData.urlInfo.url)
    }
}
