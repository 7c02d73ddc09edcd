package app.feed;

/**
 * Maps the progress of one publish stage (0-100) onto the overall publish bar. Stage 0 is the
 * synthesis, 2 the upload and 3 the aweme creation; stage i covers STAGE_BOUNDS[i] to
 * STAGE_BOUNDS[i + 1]. The bar never moves back and never shows less than minProgress.
 */
public final class SchedulerHost {
    private static final int[] STAGE_BOUNDS = {0, 45, 50, 95, 100};

    /** The lowest value shown, e.g. the last saved progress of a resumed publish. */
    public int minProgress;

    /** The overall progress last handed out. */
    public int progress;

    public final int calculateProgress(int stage, int stageProgress) {
        int clamped = Math.max(0, Math.min(100, stageProgress));
        int start = STAGE_BOUNDS[stage];
        int mapped = start + (STAGE_BOUNDS[stage + 1] - start) * clamped / 100;
        progress = Math.max(progress, Math.max(minProgress, mapped));
        return progress;
    }

    public final int calculate(int stage, int stageProgress) {
        return calculateProgress(stage, stageProgress);
    }
}
