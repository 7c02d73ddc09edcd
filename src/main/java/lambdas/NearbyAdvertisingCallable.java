package lambdas;

import app.feed.NearbyBluetoothMonitor;

import java.util.concurrent.Callable;

/** Callables over one captured value, chosen by index. 138 starts nearby advertising for a new monitor. */
public final class NearbyAdvertisingCallable implements Callable<Object> {
    public final Object captured;
    public final int index;

    public NearbyAdvertisingCallable(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 138:
                return ((NearbyBluetoothMonitor) captured).startAdvertising();
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
