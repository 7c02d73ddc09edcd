/*
 * Abstract parser over text with TextExtraRange items; it passes both straight to
 * AbstractTextParser.
 */
package app.feed;

public abstract class SequenceMatcherBase extends AbstractTextParser<TextExtraRange> {
  public SequenceMatcherBase(CharSequence charSequence, Iterable<TextExtraRange> it) {
    super(charSequence, it);
  }
}
