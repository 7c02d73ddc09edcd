package app.feed;

public final class TimelineScaler {

    public float speed;
    public final float baseScale;
    public float ratio;
    public long maxDuration;
    /** The shortest selectable span, copied from the trim view's minimum length. */
    public long minDuration;
    /** minDuration in pixels of the track, set with the ratio by updateDuration. */
    public float minSelectionWidth;
    public long fixedFrameDuration;
    public float frameIntervalMs;
    public long durationLimited;
    public long currentPosition;

    public TimelineScaler(float baseScale) {
        this.baseScale = baseScale;
        this.durationLimited = 60000L;
        this.maxDuration = 60000L;
    }

    /**
     * Caps the duration at maxDuration. Example: with baseScale 10, updateDuration(30000) gives a
     * ratio of 3000 and frameIntervalMs of 1000/3000. A fixedFrameDuration of 1500 makes it 0.5
     * instead.
     */
    public final void updateDuration(long newDuration) {
        currentPosition = newDuration;
        long limit = maxDuration;
        if (limit > newDuration) {
            limit = newDuration;
        }
        durationLimited = limit;
        float step = durationLimited / baseScale;
        ratio = step;
        frameIntervalMs = 1000.0f / step;
        long fixed = fixedFrameDuration;
        if (fixed > 0) {
            frameIntervalMs = fixed / ratio;
        }
        speed = ratio;
        minSelectionWidth = minDuration / ratio;
    }
}
