/*
 * predict forwards to predictSafe, which converts the queue and the history element by element
 * with NetworkSampleConverter, keeps their order, and hands both to the delegate. Null inputs are
 * passed on as null rather than as empty collections. Any exception from conversion or from the
 * delegate is printed and turned into a result of 0, and onSample ignores the limits it receives.
 */
package app.feed;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Lets a CustomSpeedPredictor serve as a SpeedPredictor by converting every TransferSpeedRecord record
 * to a NetworkSample.
 */
public final class SpeedPredictorAdapter implements SpeedPredictor {
    public CustomSpeedPredictor delegate;

    public SpeedPredictorAdapter(CustomSpeedPredictor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSample(SampleLimits sample) {}

    @Override
    public final double predictSafe(Queue<TransferSpeedRecord> recordQueue, TransferSpeedRecord[] fullHistory) {
        try {
            CustomSpeedPredictor predictor = delegate;
            ArrayDeque<NetworkSample> samples;
            if (recordQueue == null) {
                samples = null;
            } else {
                samples = new ArrayDeque<>();
                for (TransferSpeedRecord record : recordQueue) {
                    samples.offer(NetworkSampleConverter.toSample(record));
                }
            }
            NetworkSample[] history;
            if (fullHistory == null) {
                history = null;
            } else {
                history = new NetworkSample[fullHistory.length];
                // history keeps the same length and index order as fullHistory.
                for (int i = 0; i < fullHistory.length; i++) {
                    history[i] = NetworkSampleConverter.toSample(fullHistory[i]);
                }
            }
            return predictor.predict(samples, history);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final double predict(Queue<TransferSpeedRecord> recordQueue, TransferSpeedRecord[] fullHistory) {
        return predictSafe(recordQueue, fullHistory);
    }
}
