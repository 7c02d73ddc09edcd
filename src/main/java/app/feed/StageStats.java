package app.feed;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Times the named stages of a task, one after another: begin starts a stage and end records how
 * long it took, keyed by its name in the order the stages ran.
 */
public final class StageStats {
    public final Map<String, NamedDuration> durations = new LinkedHashMap<>();
    /** The same map as durations. */
    public final Map<String, NamedDuration> stages = durations;
    private String currentStage;
    private long stageStart;

    public void begin(String name) {
        currentStage = name;
        stageStart = SystemClock.elapsedRealtime();
    }

    /** Records the stage begun last; does nothing when no stage is running. */
    public void end() {
        if (currentStage == null) {
            return;
        }
        durations.put(currentStage, new NamedDuration(currentStage, SystemClock.elapsedRealtime() - stageStart));
        currentStage = null;
    }
}
