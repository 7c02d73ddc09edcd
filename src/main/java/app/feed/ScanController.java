package app.feed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The scanning side of a nearby transfer, paired with AdvertiseController in NearbyComponents:
 * NearbyQrcodePage registers it with NearbyP2pManager while the page advertises, and it keeps the
 * named peers of the latest scan.
 */
public final class ScanController implements ScanListener {
    public final CopyOnWriteArrayList<NearbyPeerItem> peers = new CopyOnWriteArrayList<>();

    /** Each result replaces the whole list; endpoints without a device name are dropped. */
    @Override
    public void onScanResult(NearbyP2pScanResult result) {
        CopyOnWriteArrayList<NearbyPeerItem> found = new CopyOnWriteArrayList<>();
        for (Endpoint endpoint : result.endpoints) {
            AdvertisingData data = endpoint.getAdvertisingData();
            String name = data != null ? data.deviceName : null;
            if (name != null && !name.isEmpty()) {
                found.add(new NearbyPeerItem(name, endpoint));
            }
        }
        peers.clear();
        peers.addAll(found);
    }

    @Override
    public void onScanError(int errorCode) {
    }
}
