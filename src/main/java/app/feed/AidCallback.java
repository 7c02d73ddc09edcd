/*
 * Single-method callback that SpecFeedBannerManager.reset calls with the current non-empty aid.
 */
package app.feed;

public interface AidCallback {
    void onAidReady(String aid);
}
