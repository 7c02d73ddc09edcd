package app.feed;

/** The kind of device, with the code reported to pages. */
public enum DeviceType {
    UNKNOWN("unknown"),
    PHONE("phone"),
    TABLET("tablet"),
    TV("tv");

    public final String code;

    DeviceType(String code) {
        this.code = code;
    }
}
