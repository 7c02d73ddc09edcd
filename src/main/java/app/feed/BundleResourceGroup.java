package app.feed;

import java.util.List;

public final class BundleResourceGroup {
    public final String name;
    public final List<String> keys;

    /**
     * name becomes the cache folder name in BundleResourceCache, and keys become its pinned keys.
     */
    public BundleResourceGroup(String name, List<String> keys) {
        this.name = name;
        this.keys = keys;
    }

}
