package app.feed;

import com.ss.android.ugc.aweme.speedpredictor.api.ISpeedCalculatorConfig;

/**
 * The network speed estimator's settings when the app gives none: the default algorithm over the
 * last 10 samples. Subclasses pick the mode (a SpeedAlgorithm ordinal) and the queue size.
 */
public class SpeedCalculatorConfigImpl implements ISpeedCalculatorConfig {
    public int getMode() {
        return SpeedAlgorithm.DEFAULT.ordinal();
    }

    public int getQueueSize() {
        return 10;
    }

    public int getSinkMode() {
        return 1;
    }

    @Override
    public int getSampleCount() {
        return getQueueSize();
    }

    @Override
    public SpeedAlgorithm getAlgorithm() {
        return SpeedAlgorithm.values()[getMode()];
    }
}
