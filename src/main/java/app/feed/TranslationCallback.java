/*
 * Relays a TranslationTask's outcome to a StrategyCallback: a non-null TranslationResult goes to
 * onStrategyChanged, while an error or null data calls onStrategyReset.
 */
package app.feed;

public final class TranslationCallback extends TaskCallbackBase<TranslationTask, StrategyCallback> {

   public StrategyCallback callback;

   public TranslationCallback(TranslationTask translationTask, StrategyCallback strategyCallback) {
      // callback is assigned before start, so any callback fired during start already sees it.
      this.callback = strategyCallback;
      start(translationTask);
   }

   @Override
   public final void onError(Exception exc) {
      this.callback.onStrategyReset();
   }

   @Override
   public final void onSuccess() {
      TranslationResult result = (TranslationResult) this.holder.data;
      if (result == null) {
         new Exception();
         this.callback.onStrategyReset();
      } else {
         this.callback.onStrategyChanged(result);
      }
   }
}
