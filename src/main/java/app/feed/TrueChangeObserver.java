/*
 * Change listener that starts background page-tracker init only when the value is Boolean true;
 * null or false does nothing.
 */
package app.feed;

public final class TrueChangeObserver<T> implements ChangeListener {
   public static final TrueChangeObserver instance = new TrueChangeObserver<>();

   public final void onChanged(Object value) {
      Boolean flag = (Boolean)value;
      if(flag != null && flag.equals(Boolean.valueOf(true))) {
         PageTracker.startBackgroundInit();
      }

   }
}
