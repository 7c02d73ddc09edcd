package app.feed;

import android.os.Binder;

public final class CallingIdentityHelper {

  // Runs the query; on a SecurityException, retries it with the calling identity cleared.
  public static <V> V runWithClearedIdentity(CallingIdentityRetrySupplier<V> query) {
    try {
      return query.get();
    } catch (SecurityException e) {
      // The identity is restored in finally, even when the retry throws.
      long ident = Binder.clearCallingIdentity();
      try {
        return query.get();
      } finally {
        Binder.restoreCallingIdentity(ident);
      }
    }
  }
}
