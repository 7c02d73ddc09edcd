package app.feed;

import java.util.Queue;

/** A caller-supplied network speed predictor: the speed estimated from the recent and all samples. */
public interface CustomSpeedPredictor {
    double predict(Queue<NetworkSample> recent, NetworkSample[] history);
}
