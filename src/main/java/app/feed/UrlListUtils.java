package app.feed;

import java.util.List;

public class UrlListUtils extends CollectionReadUtils {
    /**
     * True for a null list or a list of size zero.
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.size() == 0;
    }

    /** The URL to load from a model's list: its first entry; null for an empty list. */
    public static String pickUrl(List<String> urls) {
        return getItem(urls, 0);
    }
}
