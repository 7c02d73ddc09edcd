package app.feed;

import java.util.Queue;

/** Works out a network speed from the recent samples and the full history. */
public interface SpeedEvaluator {
    double evaluate(Queue<NetworkSample> queue, NetworkSample[] samples);
}
