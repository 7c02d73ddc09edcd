package app.feed;

public final class NearbyComponents {
    public final AdvertiseController advertiser;
    public final ScanController scanner;

    public NearbyComponents(UserInfo userInfo) {
        this.advertiser = new AdvertiseController(userInfo);
        this.scanner = new ScanController();
    }
}
