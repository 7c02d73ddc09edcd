/*
 * Segment that builds LabeledCode from the constant 3 and the given string.
 */
package app.feed;

public final class HashtagSegment extends LabeledCode {
  public HashtagSegment(String s) {
      super(3, s, (byte)0);
  }
}
