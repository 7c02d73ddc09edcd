package app.feed;

public final class TranslationTask extends FeedHolderBase<TranslationResult> {
   @Override
   public final boolean isRetryable(Object... objArr) {
      return false;
   }
}
