package app.feed

import android.net.Uri
import android.text.TextUtils
import java.util.Locale

internal class AwemeSchemeHandler : AdActionBase() {
    internal companion object {
        fun isInternalScheme(scheme: String?): Boolean {
            // Comparison is exact, so callers must lowercase the scheme first.
            if (TextUtils.isEmpty(scheme)) {
                return false
            }
            return TextUtils.equals("sslocal", scheme) || TextUtils.equals("localsdk", scheme)
        }
    }

    override fun canHandle(): Boolean {
        if (TextUtils.isEmpty(action.info.url)) {
            return false
        }
        // The scheme is lowercased so "SSLOCAL" or "Aweme" still match.
        val scheme = Uri.parse(action.info.url).scheme?.lowercase(Locale.getDefault())
        return isInternalScheme(scheme) || scheme == "aweme"
    }

    /**
     * This relies on canHandle having rejected an empty URL. Any scheme other than the internal
     * ones or "aweme" returns false.
     */
    override fun handle(): Boolean {
        val scheme = Uri.parse(action.info.url).scheme?.lowercase(Locale.getDefault())
        if (isInternalScheme(scheme)) {
            AdActionRouter.prepareUrl(action.info.url)
            return AdActionRouter.openScheme(host, action.info.url, null)
        }
        return scheme == "aweme" && AdActionRouter.openAweme(action.info.url)
    }
}
