package app.feed;

/** Defaults of the ad event fields. */
public final class FieldDefaults {
    /** The category an ad event is logged under when its field names none (v1 "umeng" events). */
    public static final String DEFAULT = "umeng";

    private FieldDefaults() {
    }
}
