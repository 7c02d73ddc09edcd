/*
 * Gson model of the download-resume switch and its threshold in layered config.
 */
package app.feed;

public final class GeckoResumeConfig {
    @com.google.gson.annotations.SerializedName("open")
    public boolean open;
    @com.google.gson.annotations.SerializedName("threshold")
    public int threshold;
}
