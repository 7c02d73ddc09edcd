/*
 * Feed task yielding a TranslationResult whose isRetryable returns false for any arguments.
 */
package app.feed;

public final class TranslationTask extends FeedHolderBase<TranslationResult> {
   public final boolean isRetryable(Object... objArr) {
      return false;
   }
}
