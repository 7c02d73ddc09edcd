package app.feed;

/**
 * One advertising a scanned nearby device sent, as ScanResultParser reads it: the advertise mode
 * it carries, matched against the discovery engine's mode.
 */
public final class Advertising {
    public final int mode;

    public Advertising(int mode) {
        this.mode = mode;
    }
}
