package app.feed;

/**
 * Bound from the gecko_download_resume setting. Unset fields stay false and 0.
 */
public final class GeckoResumeConfig {
    @com.google.gson.a.b(L = "open")
    public boolean open;
    @com.google.gson.a.b(L = "threshold")
    public int threshold;
}
