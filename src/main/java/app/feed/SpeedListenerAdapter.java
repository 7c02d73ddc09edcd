package app.feed;

import java.util.Queue;

/**
 * Puts an app SpeedListener in the speed calculator's predictor slot (SpeedMonitorWrapper). The
 * listener is told nothing itself, so the prediction is the plain mean speed of the recent
 * samples, in bits per second, as AverageSpeedPredictor gives it; samples that took no time are
 * left out, and with none left the speed is -1, unknown.
 */
public final class SpeedListenerAdapter implements CustomSpeedPredictor {
    public final SpeedListener listener;

    public SpeedListenerAdapter(SpeedListener listener) {
        this.listener = listener;
    }

    @Override
    public double predict(Queue<NetworkSample> recent, NetworkSample[] history) {
        if (recent == null) {
            return -1;
        }
        double sum = 0;
        int count = 0;
        for (NetworkSample sample : recent) {
            if (sample != null && sample.timeCost > 0) {
                sum += sample.bits * 1000.0 / sample.timeCost;
                count++;
            }
        }
        return count == 0 ? -1 : sum / count;
    }
}
