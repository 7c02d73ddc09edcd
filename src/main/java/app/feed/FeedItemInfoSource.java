package app.feed;

/**
 * Item information a feed page gives out: the ids of the items beside the current one (for
 * preloading), an item's value and extra by key, the aweme info of an item id, a value resolved
 * without throwing, and whether auto-play is allowed.
 */
public interface FeedItemInfoSource {
    String getPreloadItemIds();

    String getItemValue(String key);

    String getItemExtra(String key);

    boolean canAutoPlay();

    String getAwemeInfo(String aid);

    String getSafeValue(String key);
}
