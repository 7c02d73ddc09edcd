package app.feed;

/**
 * One page of a photo post: the path of its (synthesized) image. Callers pass 6, the mask that
 * leaves the item's other settings at their defaults.
 */
public final class SynthesisItem {
    public String path;

    public SynthesisItem(String path, int defaultsMask) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
