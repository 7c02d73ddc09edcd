/*
 * Exposes a PreloadStatus as a SessionProvider holder. PreloadPlayerTask wraps its player holder
 * in one when it creates a preload task.
 */
package app.feed;

public final class HolderWrapper implements SessionProvider {

   public PreloadStatus holder;

   public HolderWrapper(PreloadStatus holder) {
      this.holder = holder;
   }

   @Override
   public final Object getHolder() {
      return this.holder;
   }
}
