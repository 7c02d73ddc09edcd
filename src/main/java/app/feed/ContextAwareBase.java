/*
 * Returns the Context held by the inherited service locator, or null while no locator is set.
 */
package app.feed;

import android.content.Context;

public abstract class ContextAwareBase extends ServiceAwareBase {
   public final Context getContext() {
      ServiceLocator locator = serviceLocator;
      if(locator != null) {
         return locator.getService(Context.class, false);
      }

      return null;
   }
}
