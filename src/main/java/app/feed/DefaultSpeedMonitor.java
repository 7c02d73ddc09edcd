package app.feed;

import java.util.ArrayDeque;

/**
 * Speed estimate from download samples: a sample of size bytes taking duration ms gives a speed
 * in bits per second; the average covers the last SpeedMonitorHolder.maxQueueSize samples. Both
 * are -1 until there is a sample (or a speed set by hand).
 */
public final class DefaultSpeedMonitor implements SpeedMonitor {
    public final ArrayDeque<Double> samples = new ArrayDeque<>();
    public double speed = -1.0d;
    public int level;
    public SpeedListener listener;
    /** Set through setPredictor: it then makes the speed from the recent records. */
    public SpeedPredictor predictor;
    public final ArrayDeque<TransferSpeedRecord> records = new ArrayDeque<>();

    @Override
    public synchronized double getSpeed() {
        return speed;
    }

    @Override
    public synchronized double getAverageSpeed() {
        if (samples.isEmpty()) {
            return speed;
        }
        double sum = 0.0d;
        for (double sample : samples) {
            sum += sample;
        }
        return sum / samples.size();
    }

    @Override
    public synchronized void recordSample(double size, double duration, long timestamp) {
        if (size <= 0.0d || duration <= 0.0d) {
            return;
        }
        speed = size * 8.0d * 1000.0d / duration;
        samples.addLast(speed);
        while (samples.size() > SpeedMonitorHolder.maxQueueSize) {
            samples.removeFirst();
        }
        records.addLast(new TransferSpeedRecord(0, size, (long) duration, null));
        while (records.size() > SpeedMonitorHolder.maxQueueSize) {
            records.removeFirst();
        }
        if (predictor != null) {
            speed = predictor.predict(records, records.toArray(new TransferSpeedRecord[0]));
        }
    }

    @Override
    public synchronized void setLevel(int level) {
        this.level = level;
    }

    @Override
    public synchronized void setSpeed(double speed) {
        this.speed = speed;
    }

    @Override
    public synchronized void setPredictor(SpeedPredictor predictor) {
        this.predictor = predictor;
    }

    @Override
    public synchronized void setListener(SpeedListener listener) {
        this.listener = listener;
    }
}
