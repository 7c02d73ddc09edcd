package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.nearby.service.INearbyTransferService;
import com.ss.android.ugc.aweme.nearby.service.NearbyTransferServiceImpl;

/**
 * Pass-through only. Every method forwards unchanged to the implementation captured once, when the
 * singleton is created, with no checks of its own.
 */
public final class TransferServiceProxy implements INearbyTransferService {
    public static final TransferServiceProxy INSTANCE;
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
    public void reportExitData() {
        this.service.reportExitData();
    }

    @Override
    public boolean canDiscover() {
        return this.service.canDiscover();
    }

    @Override
    public void stopOfflineMode() {
        this.service.stopOfflineMode();
    }

    @Override
    public NearbyBridge getTransferState() {
        return this.service.getTransferState();
    }

    @Override
    public void updateBluetoothSetting(Object obj) {
        this.service.updateBluetoothSetting(obj);
    }
}
