/*
 * Receives each scan result, or an integer error code when scanning fails.
 */
package app.feed;

public interface ScanListener {
    void onScanResult(NearbyP2pScanResult result);
    void onScanError(int errorCode);
}
