package app.feed;

/**
 * Follows one model run: when it started, filled its features, ran the model and ended, with the
 * outcome; when enabled, the runner also times feature filling and the output operator.
 */
public class ModelListener {
    public boolean enabled;
    public final Timing featureTiming = new Timing();
    public final Timing operatorTiming = new Timing();
    public long startTime;
    public long featuresFilledTime;
    public long runModelTime;
    public long endTime;
    public boolean success;
    public float score;
    public String label;

    public void onStart() {
        startTime = System.currentTimeMillis();
    }

    public void onFeaturesFilled() {
        featuresFilledTime = System.currentTimeMillis();
    }

    public void onRunModel() {
        runModelTime = System.currentTimeMillis();
    }

    /** A score prediction ended. */
    public void onEnd(boolean success, float score) {
        endTime = System.currentTimeMillis();
        this.success = success;
        this.score = score;
    }

    /** A label prediction ended, with its best label and that label's score. */
    public void onEnd(boolean success, String label, float score) {
        onEnd(success, score);
        this.label = label;
    }

    /** Start and end times of one phase, in milliseconds. */
    public static final class Timing {
        public long start;
        public long end;
    }
}
