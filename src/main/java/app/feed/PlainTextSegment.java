/*
 * Plain-text segment built from the constant 0 and AnyIdConstants.ANY_ID. The static instance is
 * shared, though the public constructor still allows others.
 */
package app.feed;

public final class PlainTextSegment extends LabeledCode {
  public static final PlainTextSegment instance;

  static {
    instance = new PlainTextSegment();
  }

  public PlainTextSegment() {
      super(0, AnyIdConstants.ANY_ID, (byte)0);
  }
}
