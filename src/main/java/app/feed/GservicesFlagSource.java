/*
 * The first getInstance call builds the process-wide source, and the context passed then is kept;
 * later contexts are ignored. Without the read permission, the instance has no context and every
 * lookup returns null. With the permission, lookups go through GservicesValueSupplier, which
 * runWithClearedIdentity retries with the calling identity cleared.
 */
package app.feed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;

import androidx.core.content.ContextCompat;

/** A flag source backed by the Gservices table. */
public final class GservicesFlagSource implements FlagValueSource {
  /** The shared instance. */
  public static GservicesFlagSource instance;

  /**
   * Null only for the instance built without the permission; getFlagValue checks it before
   * reading.
   */
  public Context context;

  public static synchronized GservicesFlagSource getInstance(Context context) {
    if (instance == null) {
      instance =
          ContextCompat.checkSelfPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES")
                  == PackageManager.PERMISSION_GRANTED
              ? new GservicesFlagSource(context)
              : new GservicesFlagSource();
    }
    return instance;
  }

  public GservicesFlagSource(Context context) {
    this.context = context;

    ContentObserver contentObserver = new GservicesChangeObserver();
    // Also watches descendants, so a change to any key under CONTENT_URI invalidates all flags.
    context
        .getContentResolver()
        .registerContentObserver(
            GservicesConstants.CONTENT_URI, /* notifyDescendants= */ true, contentObserver);
  }

  /** Empty source, used when the read permission is not granted. */
  public GservicesFlagSource() {}

  /** Note: This will block on the first call. */
  @Override
  public final Object getFlagValue(String key) {
    if (context != null) {
      try {
        return CallingIdentityHelper.runWithClearedIdentity(
            new GservicesValueSupplier(this, key));
      } catch (SecurityException e) {
        if (String.valueOf(key).length() == 0) {
          new String("Unable to read GServices for: ");
        }
      }
    }

    return null;
  }
}
