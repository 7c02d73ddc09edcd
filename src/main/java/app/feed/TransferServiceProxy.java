/*
 * Singleton that forwards every INearbyTransferService call to the implementation captured when
 * the proxy is created. No method adds checks, caching or other logic beyond the delegation, so
 * behavior and threading are those of the underlying service. stopOfflineMode is an extra entry
 * point that runs the same refresh as refreshOfflineMode.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.nearby.service.INearbyTransferService;
import com.ss.android.ugc.aweme.nearby.service.NearbyTransferServiceImpl;

public final class TransferServiceProxy implements INearbyTransferService {
    public static final TransferServiceProxy INSTANCE;
    /**
     * Fetched once per proxy object; later calls always use this same reference.
     */
    public final INearbyTransferService service = NearbyTransferServiceImpl.getInstance();

    static {
        INSTANCE = new TransferServiceProxy();
    }

    @Override
    public boolean isEnabled() {
        return this.service.isEnabled();
    }

    @Override
    public void enable() {
        this.service.enable();
    }

    @Override
    public void disable() {
        this.service.disable();
    }

    @Override
    public void resetStats() {
        this.service.resetStats();
    }

    @Override
    public void setOfflineScene(String scene) {
        this.service.setOfflineScene(scene);
    }

    @Override
    public void addOfflineStatistics(Aweme aweme) {
        this.service.addOfflineStatistics(aweme);
    }

    @Override
    public void exitDataFreeMode() {
        this.service.exitDataFreeMode();
    }

    @Override
    public boolean isNearbyAvailable() {
        return this.service.isNearbyAvailable();
    }

    @Override
    public void refreshOfflineMode() {
        this.service.refreshOfflineMode();
    }

    /** The name the feature tip calls refreshOfflineMode by. */
    public void stopOfflineMode() {
        // Routes through the proxy's own refreshOfflineMode, so both names reach the service by
        // the same path.
        refreshOfflineMode();
    }

    @Override
    public NearbyBridge getNearbyBridge() {
        return this.service.getNearbyBridge();
    }

    @Override
    public void updateBluetoothSetting(Object obj) {
        this.service.updateBluetoothSetting(obj);
    }
}
