/*
 * Implements ISpeedCalculator on the shared SpeedMonitor taken from SpeedMonitorHolder, forwarding
 * speed, sample count and predictor calls to it. init sets the sample count, resets the speed to
 * -1, and installs an averaging or default predictor according to the config's algorithm.
 * addSample converts bits to bytes before passing samples on. When limits are set, it drops
 * samples that fall outside them.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculator;
import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculatorConfig;

import java.util.HashMap;

public final class SpeedCalculatorImpl implements ISpeedCalculator {
    public SampleLimits limits;
    public final SpeedMonitor predictor;

    public SpeedCalculatorImpl() {
        new HashMap<>();
        predictor = SpeedMonitorHolder.getInstance().speedMonitor;
    }

    @Override
    public final double getSpeed() {
        return predictor.getSpeed();
    }

    @Override
    public final void setBandwidth(double bandwidth) {
        predictor.setSpeed(bandwidth);
    }

    @Override
    public final void setSampleCount(int sampleCount) {
        predictor.setSampleCount(sampleCount);
    }

    @Override
    public final void setCallback(CustomSpeedPredictor callback) {
        // A null callback clears the predictor. Any other callback is wrapped in
        // SpeedPredictorAdapter.
        predictor.setPredictor(callback == null ? null : new SpeedPredictorAdapter(callback));
    }

    @Override
    public final void addSample(NetworkSample sample) {
        if (limits != null) {
            // Limits are byte sizes compared against bits. For example, maxSize 1000 drops samples
            // over 8000 bits.
            if (sample.bits > limits.maxSize * 8L || sample.bits < limits.minSize * 8 || sample.timeCost > limits.maxTimeCost || sample.timeCost < limits.minTimeCost) {
                return;
            }
        }

        // bits / 8.0 gives bytes; for example, 8000 bits become 1000.0.
        predictor.addSample(sample.tag, sample.bits / 8.0, (long) sample.timeCost);
    }

    @Override
    public final void init(ISpeedCalculatorConfig config) {
        if (config == null) return;
        if (!TextUtils.isEmpty(null)) {
            limits = new SampleLimits();
        }
        predictor.setSampleCount(config.getSampleCount());
        // After this reset, getSpeedKbps reports -1 until the monitor's speed changes.
        predictor.setSpeed(-1.0);
        if (config.getAlgorithm() == SpeedAlgorithm.AVERAGE) {
            predictor.setPredictor(new AverageSpeedPredictor());
        } else {
            DefaultSpeedPredictor delegate = new DefaultSpeedPredictor();
            if (limits != null) {
                delegate.onSample(limits);
            }
            predictor.setPredictor(delegate);
        }
    }

    @Override
    public final int getSpeedKbps() {
        double speed = predictor.getSpeed();
        // -1 passes through unchanged. Otherwise, for example, 2,000,000 / 8 / 1000 gives 250,
        // truncated toward zero.
        return speed == -1 ? -1 : (int)(speed / 8.0 / 1000.0);
    }

    @Override
    public final int getVersion() {
        return SpeedMonitorHolder.maxQueueSize;
    }
}
