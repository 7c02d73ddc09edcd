/*
 * A callback that receives an install referrer string through onReferrerReady.
 */
package app.feed;

public interface InstallReferrerCallback {
    void onReferrerReady(String referrer);
}
