/*
 * Singleton playback tracker for others_homepage whose report runs the base report and then sets
 * wasPlaying to true.
 */
package app.feed;

public final class OthersHomepageTab extends PlaybackStateTracker {
    @Override
    public void report() {
        super.report();
        wasPlaying = true;
    }

    public final static OthersHomepageTab INSTANCE = new OthersHomepageTab();

    public OthersHomepageTab() {
        super("others_homepage", (byte) 0);
    }
}
