/*
 * Reads the "surl" query value from each resolved comment, profile and share URL. It passes each
 * non-null value through UriCache.resolveCached to build the keys of a BundleResourceGroup named
 * "ultralite_bullet". The three static strings are declared above the static block, so they are
 * already set when it reads them. A second static value is created lazily and read through
 * getSettings.
 */
package app.feed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class BulletUrlConfig {
    public static final String commentSurl = getSurlParam(LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.COMMENT));
    public static final String profileSurl = getSurlParam(LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.PROFILE));
    public static final String shareSurl = getSurlParam(LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.SHARE));
    public static final BundleResourceGroup bulletInfo;
    public static final LazyFactoryValue settingsLazy;

    static {
        // Any exception while collecting keys discards the partial list and uses
        // EmptyList.INSTANCE. The group therefore gets either every collected key or that empty
        // list.
        List keys;
        try {
            keys = new ArrayList<>();
            if (commentSurl != null) {
                keys.add(UriCache.resolveCached(commentSurl));
            }
            if (profileSurl != null) {
                keys.add(UriCache.resolveCached(profileSurl));
            }
            if (shareSurl != null) {
                keys.add(UriCache.resolveCached(shareSurl));
            }
        } catch (Exception ig) {
            ig.printStackTrace();
            keys = EmptyList.INSTANCE;
        }
        bulletInfo = new BundleResourceGroup("ultralite_bullet", keys);
        settingsLazy = LazyFactory.create(StringTable.getInstance(515));
    }

    public static ResourceLoaderHolder getSettings() {
        return (ResourceLoaderHolder) settingsLazy.getValue();
    }

    /**
     * Returns null for a null or empty url and when parsing throws. A url with no surl parameter
     * also gives null, from getQueryParameter.
     */
    public static String getSurlParam(String url) {
        boolean isEmpty;
        if (url != null && url.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if (isEmpty) {
            return null;
        }
        try {
            return Uri.parse(url).getQueryParameter("surl");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
