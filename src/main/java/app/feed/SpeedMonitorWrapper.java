/*
 * Adapts the speed-predictor calculator from the SimKit service locator to the SpeedMonitor
 * interface; the calculator is fetched once, at construction.
 */
package app.feed;

import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculator;

import java.util.HashMap;

public final class SpeedMonitorWrapper implements SpeedMonitor {
    public ISpeedCalculator calculator;

    public SpeedMonitorWrapper() {
        new HashMap<>();
        this.calculator = SimKitServiceLocator.getService().getSpeedCalculator();
    }

    @Override
    public final double getSpeed() {
        return calculator.getSpeed();
    }

    @Override
    public final void setSpeed(double speed) {
        calculator.setSpeed(speed);
    }

    @Override
    public final void recordSample(double size, double duration, long timestamp) {
        // The sample carries the duration times 8 and the timestamp, e.g. duration 2.5 gives 20.0.
        calculator.addSample(new NetworkSample(duration * 8.0, timestamp));
    }

    @Override
    public final void setLevel(int level) {
        calculator.setLevel(level);
    }

    @Override
    public final void setListener(SpeedListener listener) {
        // A null listener is passed on as null; any other is wrapped in an adapter.
        calculator.setListener(listener == null ? null : new SpeedListenerAdapter(listener));
    }

    @Override
    public final double getAverageSpeed() {
        // Returns the calculator's current speed, the same value getSpeed gives.
        return calculator.getSpeed();
    }
}
