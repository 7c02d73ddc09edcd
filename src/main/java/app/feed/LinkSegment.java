/*
 * Segment with the constant 1 that also keeps an enabled flag set at construction.
 */
package app.feed;

public final class LinkSegment extends LabeledCode {
  public final boolean enabled;

  public LinkSegment(String s, boolean enabled) {
      super(1, s, (byte)0);
      this.enabled = enabled;
  }
}
