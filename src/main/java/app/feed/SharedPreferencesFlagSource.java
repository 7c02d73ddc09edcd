/*
 * Serves flag values from a SharedPreferences snapshot that getAll takes on the first lookup. The
 * snapshot is kept until the registered listener reports a change and clears it. Lookups read the
 * volatile snapshot without locking, and reloads are serialized on lock. getInstance never creates
 * a source; it only returns one already stored in instances.
 */
package app.feed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SharedPreferencesFlagSource implements FlagValueSource {

  public final SharedPreferences preferences;
  /**
   * Held in a field because SharedPreferences keeps only weak references to its listeners, so a
   * listener with no other reference could be collected.
   */
  public final SharedPreferences.OnSharedPreferenceChangeListener listener;
  /** null if cache invalidated. */
  public volatile Map<String, ?> cachedValues;

  /**
   * Guards the reload of cachedValues and the listener's invalidation of it.
   */
  public final Object lock = new Object();

  public final List<Object> observers = new ArrayList<>();

  /** Shared instances by key. */
  public static final Map<String, SharedPreferencesFlagSource> instances = new HashMap<>();

  public static SharedPreferencesFlagSource getInstance(Context context) {
    if (UserUnlockState.isAtLeastNougat()) {
      throw new NullPointerException("startsWith");
    }

    SharedPreferencesFlagSource sharedSource;
    synchronized (SharedPreferencesFlagSource.class) {
      // The lookup uses a null key; it fails when no source is registered for it.
      sharedSource = instances.get(null);
      if (sharedSource == null) {
        throw new NullPointerException("startsWith");
      }
    }
    return sharedSource;
  }

  public SharedPreferencesFlagSource(SharedPreferences preferences) {
    this.preferences = preferences;
    this.listener = new PreferenceChangeListener(this);
    // Registered before any read, so every change after the first snapshot invalidates it.
    preferences.registerOnSharedPreferenceChangeListener(listener);
  }

  /** Note: This will block on the first call. */
  @Override
  public final Object getFlagValue(String key) {
    Map<String, ?> values = cachedValues;
    if (values == null) {
      synchronized (lock) {
        values = cachedValues;
        if (values == null) {
          // One full snapshot serves all keys until the next invalidation.
          values = preferences.getAll();
          cachedValues = values;
        }
      }
    }
    if (values != null) {
      return values.get(key);
    }
    return null;
  }
}
