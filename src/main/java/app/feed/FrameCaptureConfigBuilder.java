package app.feed;

public final class FrameCaptureConfigBuilder {
  /**
   * The byte argument is ignored; the config starts at FrameCaptureConfig's defaults.
   */
  public final FrameCaptureConfig config = new FrameCaptureConfig((byte) 0);
}
