package app.feed;

/** The device's chipset vendor, which decides the performance-boost provider; UNKNOWN has none. */
public enum PlatformType {
    QCOM,
    MTK,
    CHRY,
    UNKNOWN
}
