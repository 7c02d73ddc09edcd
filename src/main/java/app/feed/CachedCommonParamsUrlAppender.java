/*
 * Builds a query string from selected common parameters once, keeps it in the static
 * TempUrlHolder.cachedUrl, and appends it to every URL passed in. On the first call it fills a map
 * through CommonParams.putCommonParams, adds the non-empty values of seven keys to a
 * QueryParamUrlBuilder over TempUrlHolder.TEMP_URL, then cuts that base and any leading separator
 * off the result. Later calls reuse the stored string.
 */
package app.feed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Appends common parameters to a given URL string in a cache-friendly manner.
 * The common part of the parameters is computed once and cached for efficiency.
 */
public final class CachedCommonParamsUrlAppender implements UrlAppender {
    @Override
    public final String appendCommonParams(String str) {
        // Null means the string is not built yet. Once it is set, this method never rebuilds it,
        // so later changes to the common params are not seen.
        if (TempUrlHolder.cachedUrl == null) {
            List<String> paramsToAppend = Arrays.asList("device_id", "aid", "accurateRegion", "device_type",
                    "update_version_code", "device_platform", "ac");
            QueryParamUrlBuilder builder = new QueryParamUrlBuilder(TempUrlHolder.TEMP_URL);
            HashMap<String, String> map = new HashMap<>();
            CommonParams.putCommonParams(map, true);
            for (String str2 : paramsToAppend) {
                // Keys with a null or empty value are skipped, so they never appear as empty
                // parameters.
                if (!TextUtils.isEmpty(map.get(str2))) {
                    builder.addParam(str2, map.get(str2));
                }
            }
            // Building on a known base and then cutting off its length leaves only the added
            // query. For example, base plus "?a=1&b=2" leaves "?a=1&b=2".
            TempUrlHolder.cachedUrl = builder.build().substring(TempUrlHolder.TEMP_URL.length());
            // The leading separator is dropped so that the code below can pick '?' or '&' to suit
            // each target URL.
            if (TempUrlHolder.cachedUrl.startsWith("?") || TempUrlHolder.cachedUrl.startsWith("&")) {
                TempUrlHolder.cachedUrl = TempUrlHolder.cachedUrl.substring(1);
            }
        }
        StringBuilder sb = new StringBuilder(str);
        // 63 is the char code of '?'. A URL with no '?' yet gets '?', and any other URL gets '&'.
        // If no key had a value, the cached string is empty and the result ends with a bare
        // separator.
        if (str.indexOf(63) < 0) {
            sb.append("?");
        } else {
            sb.append("&");
        }
        if (TempUrlHolder.cachedUrl != null) {
            sb.append(TempUrlHolder.cachedUrl);
        }
        return sb.toString();
    }
}
