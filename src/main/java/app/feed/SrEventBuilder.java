package app.feed;

/**
 * Builds the parameters of a super-resolution play report: callers fill params field by field.
 */
public final class SrEventBuilder {
    public final SrEventParams params = new SrEventParams();

    /** The byte marks the builder's no-argument form. */
    public SrEventBuilder(byte unused) {
    }
}
