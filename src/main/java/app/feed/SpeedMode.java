package app.feed;

/**
 * Recording speed chosen in the speed selector, slowest first; the rate is the playback speed
 * factor of the recorded clip (0.33x, 0.5x, 1x, 2x, 3x).
 */
public enum SpeedMode {
    EPIC(0.33),
    SLOW(0.5),
    NORMAL(1.0),
    FAST(2.0),
    LAPSE(3.0);

    public final double rate;

    SpeedMode(double rate) {
        this.rate = rate;
    }

    public double getRate() {
        return rate;
    }

    public double getSpeed() {
        return rate;
    }
}
