package app.feed;

import java.util.Queue;

/** Predicts the network speed from the recent records and the full history. */
public interface SpeedPredictor {
    void onSample(SampleLimits sample);

    double predictSafe(Queue<NetworkStats2> recordQueue, NetworkStats2[] fullHistory);

    double predict(Queue<NetworkStats2> recordQueue, NetworkStats2[] fullHistory);
}
