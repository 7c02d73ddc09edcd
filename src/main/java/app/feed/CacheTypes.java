/*
 * Groups cache source tags into fixed lists and tests whether a tag belongs to the ad download
 * group.
 */
package app.feed;

import java.util.ArrayList;

public final class CacheTypes {
    /**
     * allTypes includes "mdl_downloading", which is in none of the smaller groups, and leaves out
     * both ad tags.
     */
    public static final ArrayList<String> allTypes = ListFactory.arrayListOf(new String[]
            {"feed_cache", "mdl_download", "mp4_download_reuse", "mdl_cache", "mdl_download_reuse",
                    "mdl_downloading"});
    public static final ArrayList<String> feedTypes = ListFactory.arrayListOf(new String[]{"feed_cache", "mdl_download"});
    public static final ArrayList<String> mdlTypes = ListFactory.arrayListOf(new String[]{"mp4_download_reuse", "mdl_cache",
            "mdl_download_reuse"});
    public static final ArrayList<String> reuseTypes = ListFactory.arrayListOf(new String[]{"mp4_download_reuse", "mdl_download_reuse"});
    public static final ArrayList<String> adsTypes;

    static {
        UrlListUtils.plus(UrlListUtils.plus(feedTypes, mdlTypes), reuseTypes);
        // As a static final field, it is set in the static initializer before any call to
        // isAdsType can read it.
        adsTypes = ListFactory.arrayListOf(new String[]{"ads_download", "ads_downloading"});
    }


    /**
     * Matches the type against the two ad tags, "ads_download" and "ads_downloading".
     */
    public static boolean isAdsType(String type) {
        return UrlListUtils.contains((Iterable) adsTypes, (Object) type);
    }
}
