/*
 * View callback with one method that takes a TranslationResult and one that signals a reset.
 */
package app.feed;

public interface StrategyCallback extends BaseView {
   void onStrategyChanged(TranslationResult result);

   void onStrategyReset();
}
