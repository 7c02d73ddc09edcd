/*
 * getInstance keeps one shared source per URI. Its constructor registers a ContentChangeObserver
 * that nulls cachedValues on change. getValues reloads the whole key/value table with a query that
 * runWithClearedIdentity retries on SecurityException. Once a map is loaded, reads take no lock;
 * loads are serialized on lock.
 */
package app.feed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads flag values from a content provider and caches them until the provider reports a change.
 */
public final class ContentProviderFlagSource implements FlagValueSource {

  public final Uri uri;
  public final ContentResolver resolver;
  /**
   * Guards loading of cachedValues; the observer clears the map under this same lock.
   */
  public final Object lock = new Object();
  public final List<Object> observers = new ArrayList<>();
  /**
   * Null means not yet loaded or invalidated. It is volatile so the lock-free read in getValues
   * sees a fully built map.
   */
  public volatile Map<String, String> cachedValues;

  /** Shared instances, one per URI. */
  public static final Map<Uri, ContentProviderFlagSource> instances = new ArrayMap<>();

  public static ContentProviderFlagSource getInstance(ContentResolver resolver, Uri uri) {
    ContentProviderFlagSource sharedSource;
    synchronized (ContentProviderFlagSource.class) {
      sharedSource = instances.get(uri);
      if (sharedSource == null) {
        try {
          sharedSource = new ContentProviderFlagSource(resolver, uri);
          instances.put(uri, sharedSource);
        } catch (SecurityException e) {
          return null;
        }
      }
    }
    return sharedSource;
  }

  public ContentProviderFlagSource(ContentResolver resolver, Uri uri) {
    this.resolver = resolver;
    this.uri = uri;
    resolver.registerContentObserver(uri, false, new ContentChangeObserver(this));
  }

  /** Note: This will block on the first call. */
  @Override
  public final Object getFlagValue(String key) {
    Map<String, String> values = getValues();
    return values.get(key);
  }

  public final Map<String, String> getValues() {
    Map<String, String> values = cachedValues;
    if (values == null) {
      // Double-checked: the second read under the lock keeps two threads from both querying the
      // provider.
      synchronized (lock) {
        values = cachedValues;
        if (values == null) {
          try {
            values =
                CallingIdentityHelper.runWithClearedIdentity(
                    () -> {
                      Cursor cursor = resolver.query(uri, PROJECTION, null, null, null);
                      if (cursor == null) {
                        // An empty result is cached as non-null, so the provider is not queried
                        // again until a change is reported.
                        return Collections.emptyMap();
                      }
                      Map<String, String> map;
                      try {
                        int count = cursor.getCount();
                        if (count == 0) {
                          return Collections.emptyMap();
                        }
                        // Small results use ArrayMap sized to the row count. Larger ones use a HashMap
                        // with load factor 1.0, so count entries fit without resizing.
                        if (count <= 256) {
                          map = new ArrayMap<>(count);
                        } else {
                          map = new HashMap<>(count, 1.0f);
                        }
                        while (cursor.moveToNext()) {
                          // Column 0 is the key and column 1 the value, matching PROJECTION; if a
                          // key repeats, the last row's value wins.
                          map.put(cursor.getString(0), cursor.getString(1));
                        }
                      } finally {
                        // The cursor is closed even if reading a row throws.
                        cursor.close();
                      }
                      return map;
                    });
          } catch (SecurityException | SQLiteException e) {
            // A failure leaves the cache null, so the next call queries again; this call returns
            // an empty map.
            values = null;
          }
          cachedValues = values;
        }
      }
    }
    // Callers always get a map, never null.
    return values != null ? values : Collections.emptyMap();
  }

  public static final String[] PROJECTION = {"key", "value"};
}
