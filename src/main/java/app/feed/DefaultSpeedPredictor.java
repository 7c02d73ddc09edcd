package app.feed;

import java.util.Queue;

/**
 * The speed predictor used unless the config asks for the average one: the speed of the newest
 * record that took time and lies in the sample limits (set through onSample; without them every
 * record counts), in bits per second; -1, unknown, when there is none.
 */
public final class DefaultSpeedPredictor implements SpeedPredictor {
    public SampleLimits limits;

    @Override
    public final void onSample(SampleLimits sample) {
        this.limits = sample;
    }

    private boolean accepts(TransferSpeedRecord record) {
        if (record == null || record.durationMs <= 0) {
            return false;
        }
        SampleLimits l = this.limits;
        return l == null || (record.bytes >= l.minSize && record.bytes <= l.maxSize
                && record.durationMs >= l.minTimeCost && record.durationMs <= l.maxTimeCost);
    }

    @Override
    public final double predictSafe(Queue<TransferSpeedRecord> recordQueue, TransferSpeedRecord[] fullHistory) {
        if (recordQueue == null) {
            return -1;
        }
        TransferSpeedRecord newest = null;
        for (TransferSpeedRecord record : recordQueue) {
            if (accepts(record)) {
                newest = record;
            }
        }
        return newest == null ? -1 : newest.bytes * 8.0 * 1000.0 / newest.durationMs;
    }

    @Override
    public final double predict(Queue<TransferSpeedRecord> recordQueue, TransferSpeedRecord[] fullHistory) {
        return predictSafe(recordQueue, fullHistory);
    }
}
