package app.feed;

import java.util.Queue;

/** Predicts the network speed from the recent records and the full history. */
public interface SpeedPredictor {
    void onSample(SampleLimits sample);

    double predictSafe(Queue<TransferSpeedRecord> recordQueue, TransferSpeedRecord[] fullHistory);

    double predict(Queue<TransferSpeedRecord> recordQueue, TransferSpeedRecord[] fullHistory);
}
