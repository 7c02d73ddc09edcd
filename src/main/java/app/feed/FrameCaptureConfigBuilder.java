package app.feed;

public final class FrameCaptureConfigBuilder {
  /**
   * The byte argument is ignored; the config starts at ProcessConfig2's defaults.
   */
  public final ProcessConfig2 config = new ProcessConfig2((byte) 0);
}
