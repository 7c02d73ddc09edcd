package app.feed;

/** A camera preview frame-rate range; min and max are in units of 1/divisor frames a second. */
public final class FpsRange {
    public final int min;
    public final int max;
    public final int divisor;

    public FpsRange(int min, int max) {
        this.min = min;
        this.max = max;
        this.divisor = 1;
    }

    @Override
    public String toString() {
        return "[" + min + ", " + max + "]";
    }
}
