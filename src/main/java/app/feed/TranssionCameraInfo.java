package app.feed;

/**
 * Capabilities the vendor camera kit reports for one camera; every flag is false until the kit
 * has been asked.
 */
public final class TranssionCameraInfo {
    public boolean flashSupported;
    public boolean zoomSupported;
    public boolean previewSupported;
    public boolean frontSupported;
    public boolean exposureSupported;
    public boolean focusSupported;
    public boolean nightSupported;
    public boolean eisSupported;
    public boolean oisSupported;
}
