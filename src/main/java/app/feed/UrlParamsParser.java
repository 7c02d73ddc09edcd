package app.feed;

import java.util.Map;

/**
 * Parses the params of an ad page's schema into a map. The same container (HybridContainerView
 * .initBusiness) reads the AdBundleModel and LynxPageParams that AdSparkDelegate builds from these
 * params, and parses the page's schema with UrlParamUtils.toMap, so this is that parse.
 */
public final class UrlParamsParser {
    private UrlParamsParser() {
    }

    /** The query params of the url by name; a null, empty or unparsable url gives an empty map. */
    public static Map<String, String> parse(String params) {
        return UrlParamUtils.toMap(params);
    }
}
