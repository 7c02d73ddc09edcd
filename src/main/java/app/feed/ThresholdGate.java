package app.feed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fires once as a value climbs past each of its thresholds: shouldTrigger is true when the value
 * reaches a threshold not yet passed, and reset starts over from the lowest.
 */
public final class ThresholdGate {
    private final List<Double> thresholds;
    private int next;

    public ThresholdGate(List<Double> thresholds) {
        this.thresholds = thresholds != null ? new ArrayList<>(thresholds) : new ArrayList<>();
        Collections.sort(this.thresholds);
    }

    /** True when value reaches the next unpassed threshold; every threshold it reaches is passed. */
    public boolean shouldTrigger(double value) {
        boolean crossed = false;
        while (next < thresholds.size() && value >= thresholds.get(next)) {
            next++;
            crossed = true;
        }
        return crossed;
    }

    public void reset() {
        next = 0;
    }
}
