package app.feed;

/**
 * The camera's exposure compensation range as the device reports it: min and max in steps, the
 * EV size of one step, and the current value.
 */
public final class CameraSettings {
    public int min;
    public int max;
    public float step;
    public int current;

    @Override
    public String toString() {
        return "{min=" + min + ", max=" + max + ", step=" + step + ", current=" + current + "}";
    }
}
