package app.feed;

import java.util.Queue;

/**
 * Predicts the speed as the mean of the recent records' speeds, in bits per second. Records that
 * took no time are left out; with none left the speed is -1, unknown.
 */
public final class AverageSpeedPredictor implements SpeedPredictor {
    @Override
    public void onSample(SampleLimits sample) {}

    @Override
    public final double predictSafe(Queue<TransferSpeedRecord> recordQueue, TransferSpeedRecord[] fullHistory) {
        if (recordQueue == null) {
            return -1;
        }
        double sum = 0;
        int count = 0;
        for (TransferSpeedRecord record : recordQueue) {
            if (record != null && record.durationMs > 0) {
                sum += record.bytes * 8.0 * 1000.0 / record.durationMs;
                count++;
            }
        }
        return count == 0 ? -1 : sum / count;
    }

    @Override
    public final double predict(Queue<TransferSpeedRecord> recordQueue, TransferSpeedRecord[] fullHistory) {
        return predictSafe(recordQueue, fullHistory);
    }
}
