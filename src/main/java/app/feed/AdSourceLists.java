/*
 * Two fixed string lists built once when the class loads: ad channel names and internal account
 * types, each kept in array order.
 */
package app.feed;

import java.util.List;

public final class AdSourceLists {
    public static final List<String> AD_CHANNELS;
    public static final List<String> INTERNAL_ACCOUNT_TYPES;

    static {
        String[] video = {
                "Ad4Ad", "before_live", "during_live", "video"
        };
        List<String> fromElements = ListFactory.listOf(video);
        AD_CHANNELS = fromElements;
        // The local is reused for the second list. AD_CHANNELS already holds the first list, so
        // this reassignment doesn't touch it.
        fromElements = ListFactory.listOf(new String[]{"business_suite", "creator_tools", "internal_ads"});
        INTERNAL_ACCOUNT_TYPES = fromElements;
    }
}
