/*
 * Fixes the speed algorithm mode and the sink mode at construction from the ML model holder and
 * A/B values, while the queue size is read from A/B settings on every call.
 */
package app.feed;

import com.ss.android.ugc.aweme.speedpredictor.api.SpeedSinkFactory;
import com.ss.android.ugc.aweme.video.simkit.ttlite.MLModel;

public final class SpeedPredictorConfig extends SpeedCalculatorConfigImpl {
    public final int mode;
    public final int sinkQueueSize;

    public SpeedPredictorConfig() {
        new MlModelInitializer();
        MLModel model = MlModelHolder.INSTANCE.model;
        // A loaded model means INTELLIGENT; otherwise algo 1 gives AVERAGE and any other value
        // DEFAULT; only the ordinal is kept.
        this.mode = (model == null
            ? (PlayerSpeedAlgoExperiment.algo == 1 ? SpeedAlgorithm.AVERAGE : SpeedAlgorithm.DEFAULT)
            : SpeedAlgorithm.INTELLIGENT).ordinal();
        ABTestManager.getInstance();
        // A/B value 1 requests sink mode 2; any other value, including the default 0, gives 1.
        int sinkMode = ABTestManager.getIntValue(true, "speed_monitor_sink", 0) == 1 ? 2 : 1;
        int queueSize = 1;
        // Mode 2 is kept only when the factory can create that sink; if it returns null the value
        // stays 1.
        if (SpeedSinkFactory.create(sinkMode) == null && sinkMode != 1) {
            PlayerKitAppContext.isDebug();
        } else {
            queueSize = sinkMode;
        }
        this.sinkQueueSize = queueSize;
    }

    @Override
    public final int getMode() {
        return this.mode;
    }

    @Override
    public final int getQueueSize() {
        ABTestManager.getInstance();
        return ABTestManager.getIntValue(true, "video_speed_queue_size", 10);
    }

    @Override
    public final int getSinkMode() {
        return this.sinkQueueSize;
    }
}
