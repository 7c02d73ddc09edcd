/*
 * A one-method callback that NetworkQualityMonitor keeps a list of.
 */
package app.feed;

public interface QualityListener {
    void onQualityChanged();
}
