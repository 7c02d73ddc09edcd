/*
 * Shared singleton preload helper that overrides both the preload count and the preload base to 2.
 */
package app.feed;

public final class DoubleSpanStrategy extends BasePreloadHelper {
   public static final DoubleSpanStrategy INSTANCE = new DoubleSpanStrategy();

   @Override
   public int getPreloadCount() {
      return 2;
   }

   @Override
   public int getPreloadBase() {
      return 2;
   }
}
