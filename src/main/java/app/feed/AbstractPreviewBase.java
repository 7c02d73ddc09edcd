/*
 * Abstract base whose only constructor takes a byte marker and ignores it.
 */
package app.feed;

public abstract class AbstractPreviewBase {
  public AbstractPreviewBase(byte marker) {}
}
