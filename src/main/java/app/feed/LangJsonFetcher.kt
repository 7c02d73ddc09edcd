/*
 * Fetches a localized "lang.json" resource for a three-part key through the default
 * TemplateLoader. fetch validates the key, normalizes and maps its language part, and rebuilds the
 * key to use as the channel. It then hands the loader a wrapped callback. fail reports an error
 * result with code -1.
 */
package app.feed

import android.os.Bundle
import java.util.ArrayList
import java.util.Locale

class LangJsonFetcher : BundleFetcherBase<Bundle, String>() {
    companion object {
        fun fail(n: String, p: FetchCallback<String>) {
            val e = Throwable(n)
            p.onResult(
                FetchResult<String>(
                    -1,
                    e
                )
            )
        }
    }

    /**
     * The key must look like "a__b__lang". Malformed keys, or a missing TemplateLoader, return
     * without calling p.
     */
    override fun fetch(pa: FetchRequest<Bundle>, p: FetchCallback<String>) {
        System.currentTimeMillis()
        val hybridContext =
            HybridBidServiceLocator.getInstance().getService<TemplateLoader?, TemplateLoader?>(
                "hybridkit_default_bid",
                TemplateLoader::class.java,
            )
        var key = pa.key
        // Keys that start or end with "__", such as "__a__b", are rejected before splitting.
        if (key.startsWith("__") || key.endsWith("__")) {
            return
        }

        var items = CharSequenceSearchUtils.split(
            key,
            "__"
        )

        // Exactly three parts are required, as in "a__b__en"; a key such as "a__en" is ignored.
        if (items.size != 3) {
            return
        }

        // An optional access_key parameter becomes the request version.
        var access_key = pa.params.getString("access_key");

        if (hybridContext != null) {
            val requestParams = ResourceRequest(ResourceType.LYNX_I18N)
            if (access_key != null) {
                requestParams.version = access_key;
            }
            val items2 = ArrayList<String>(items);
            if (items2.size >= 3) {
                // Only the pair "1" and "2" is replaced, with "3426" and "86128"; every other pair
                // passes through unchanged.
                if (items2[0] == "1" && items2[1] == "2") {
                    items2[0] = "3426";
                    items2[1] = "86128";
                }
                // Lowercased with the default locale, then normalized and mapped. For example,
                // "1__2__EN" becomes "3426__86128__" followed by the mapped form of "en".
                var languageCode: String = items2[2].lowercase(Locale.getDefault());
                var code = LanguageStorage.normalizeLanguage(languageCode);
                val languageCodeTo = LanguageCodeMapper.mapLanguageCode(code);
                key = items2[0] + "__" + items2[1] + "__" + languageCodeTo;
            }
            requestParams.channel = key
            requestParams.accessKey = "lang.json"
            requestParams.isPreload = false
            requestParams.isSilent = true
            hybridContext.createViewWithCallback(
                "", requestParams,
                iLoaderCallback(p)
            )
        }
    }
}
