/*
 * Holds a replaceable speed predictor. Each evaluate call rebuilds both inputs in converted form
 * and returns the predictor's answer unchanged.
 */
package app.feed;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Queue;

/**
 * Converts NetworkSample inputs into TransferSpeedRecord and delegates the speed calculation to
 * SpeedCalculator.
 */
public final class QueueEvaluatorAdapter implements SpeedEvaluator {
    /**
     * Public and mutable; evaluate reads it once into a local at the start of each call.
     */
    public SpeedPredictor evaluator;

    public QueueEvaluatorAdapter(SpeedPredictor speedCalculator) {
        this.evaluator = speedCalculator;
    }

    @Override
    public final double evaluate(Queue<NetworkSample> queue, NetworkSample[] samples) {
        TransferSpeedRecord[] statsArray;
        SpeedPredictor speedCalculator = this.evaluator;
        ArrayDeque<TransferSpeedRecord> statsQueue = null;
        // A null queue is passed on as null rather than as an empty deque.
        if (queue != null) {
            // Offer keeps the source queue's iteration order in the converted deque.
            ArrayDeque<TransferSpeedRecord> deque = new ArrayDeque<>();
            Iterator<NetworkSample> it = queue.iterator();
            while (it.hasNext()) {
                deque.offer(NetworkStatsConverter.convert(it.next()));
            }
            statsQueue = deque;
    
        }
        if (samples == null) {
            statsArray = null;
        } else {
            // Keeps length and index order, so three samples give three records at positions 0 to
            // 2; a null array is passed on as null.
            statsArray = new TransferSpeedRecord[samples.length];
            int i = 0;
            while (i < samples.length) {
                statsArray[i] = NetworkStatsConverter.convert(samples[i]);
                i++;
            }
        }
        double result = speedCalculator.predict(statsQueue, statsArray);
        return result;
    }
}
