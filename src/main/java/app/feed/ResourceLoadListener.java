package app.feed;

/**
 * Told the result of each resource load (the loaded tree carries its request, success, load type
 * and error).
 */
public interface ResourceLoadListener {
    void onResult(GeckoResource result);
}
