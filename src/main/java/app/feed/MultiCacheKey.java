package app.feed;

import java.util.List;

/**
 * The cache key of an image changed by several post processors: the processors' keys in the given
 * order, joined by commas. Two such keys are equal when they hold equal keys in the same order.
 */
public final class MultiCacheKey extends ImageCacheKey {
    public final List<ImageCacheKey> cacheKeys;

    public MultiCacheKey(List<ImageCacheKey> cacheKeys) {
        super(joinKeys(cacheKeys));
        this.cacheKeys = cacheKeys;
    }

    private static String joinKeys(List<ImageCacheKey> cacheKeys) {
        StringBuilder joined = new StringBuilder();
        for (ImageCacheKey each : cacheKeys) {
            if (joined.length() > 0) {
                joined.append(",");
            }
            joined.append(each);
        }
        return joined.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MultiCacheKey && this.cacheKeys.equals(((MultiCacheKey) o).cacheKeys);
    }

    @Override
    public int hashCode() {
        return this.cacheKeys.hashCode();
    }
}
