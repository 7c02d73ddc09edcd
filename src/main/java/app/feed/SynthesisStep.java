package app.feed;

/** The start and the end of synthesising a video for publishing. */
public enum SynthesisStep {
    START,
    END
}
