package app.feed;

import android.content.Context;

public final class NearbyComponents {
    public final AdvertiseController advertiser;
    public final ScanController scanner;
    /** The peer filter registered with NearbyP2pManager, if any; removed on release. */
    public PeerFilter callback;
    /** The context nearby P2P is started and stopped with: the application's. */
    public final Context context = AppEnvironmentHolder.application;

    public NearbyComponents(UserInfo userInfo) {
        this.advertiser = new AdvertiseController(userInfo);
        this.scanner = new ScanController();
    }
}
