/*
 * Segment that builds LabeledCode from the constant 2 and the given string.
 */
package app.feed;

public final class EmojiSegment extends LabeledCode {
  public EmojiSegment(String s) {
      super(2, s, (byte)0);
  }
}
