package app.feed;

/** Base of the small device information readers (such as CpuAbiInfo). */
public abstract class DeviceInfoBase {
    /** The byte only selects this overload. */
    public DeviceInfoBase(byte marker) {
    }
}
