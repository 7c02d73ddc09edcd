package app.feed;

/** The camera interface in use: TYPE1 the legacy camera API, TYPE2 camera2. */
public enum CameraType {
    TYPE1,
    TYPE2,
    /** camera2 through the Transsion vendor camera kit, where the device has it. */
    TYPE2_TRANSSION
}
