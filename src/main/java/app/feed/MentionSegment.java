/*
 * Segment that builds LabeledCode from the constant 4 and the given string.
 */
package app.feed;

public final class MentionSegment extends LabeledCode {
  public MentionSegment(String s) {
      super(4, s, (byte)0);
  }
}
