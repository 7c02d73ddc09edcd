/*
 * Continuation that sends a half-panel message through the Spark service once the preceding task
 * finishes, using the referenced base URL and the height, type and level from the config.
 */
package app.feed;

import com.ss.android.ugc.aweme.spark.util.ISparkService;

import kotlin.Unit;

public final class SparkHalfPanelMessageContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
   public ISparkService sparkService;

   public ObjectRef4 urlRef;

   public HalfPanelConfig panelConfig;

   public SparkHalfPanelMessageContinuation(ISparkService sparkService, ObjectRef4 urlRef, HalfPanelConfig panelConfig) {
      this.sparkService = sparkService;
      this.urlRef = urlRef;
      this.panelConfig = panelConfig;
   }

   @Override
   public final Object then(TaskExecutor task) {
      // The result is appended unencoded after &data=, and a null result becomes the text null.
      String url = (String) this.urlRef.element + "&data=" + (String) task.getResult();
      HalfPanelConfig config = this.panelConfig;
      this.sparkService.sendMessage(url, config.height, config.type, config.level);
      return Unit.INSTANCE;
   }
}
