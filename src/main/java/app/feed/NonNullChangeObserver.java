/*
 * Change listener that starts background page-tracker init for any non-null value; both static
 * fields refer to the same instance.
 */
package app.feed;

public final class NonNullChangeObserver<T> implements ChangeListener {
   public static final NonNullChangeObserver instance = new NonNullChangeObserver<>();
   public static final NonNullChangeObserver INSTANCE = instance;

   public final void onChanged(Object value) {
      if(value != null) {
         PageTracker.startBackgroundInit();
      }

   }
}
