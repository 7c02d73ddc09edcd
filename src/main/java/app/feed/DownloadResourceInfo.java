/*
 * Immutable description of a download request: a resource id, a category and a tag, plus a mask
 * constructor that swaps chosen fields for defaults.
 */
package app.feed;

public final class DownloadResourceInfo {

    public final String resourceId;

    public final String category;

    public final String tag;

    public DownloadResourceInfo() {
        // Mask 7 sets all three bits, giving resourceId "", category "music" and tag null.
        this(null, null, null, 7);
    }

    public DownloadResourceInfo(
            final String resourceId,
            final String category,
            final String tag) {
        this.resourceId = resourceId;
        this.category = category;
        this.tag = tag;
    }

    /**
     * mask 的第 0/1/2 位分别表示 resourceId、category、tag 使用默认值
     * （""、"music"、null）。
     */
    public DownloadResourceInfo(
            final String resourceId,
            final String category,
            final String tag,
            final int mask) {
        // For example, mask 2 keeps the given resourceId and tag but forces category to "music".
        this((mask & 1) != 0 ? "" : resourceId,
             (mask & 2) != 0 ? "music" : category,
             (mask & 4) != 0 ? null : tag);
    }
}
