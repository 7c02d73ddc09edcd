package X;

import app.feed.ScanListener;
import app.feed.NearbyP2pScanResult;

import com.ss.android.ugc.aweme.nearby.base.NearbyP2pManager;

/** Hands the nearby SDK's scan results and scan errors to every listener registered with NearbyP2pManager. */
public final class NearbyScanResultHandler implements ScanListener {
    @Override
    public void onScanResult(NearbyP2pScanResult result) {
        for (ScanListener listener : NearbyP2pManager.listeners) {
            listener.onScanResult(result);
        }
    }

    @Override
    public void onScanError(int errorCode) {
        for (ScanListener listener : NearbyP2pManager.listeners) {
            listener.onScanError(errorCode);
        }
    }
}
