package app.feed;

/** The vendor camera's video stabilization: electronic, optical, or both. */
public enum StabilizationMode {
    EIS,
    OIS,
    EIS_AND_OIS
}
