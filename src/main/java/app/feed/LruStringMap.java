/*
 * A String-to-PreloadStatus map capped at 50 entries. The no-arg LinkedHashMap constructor keeps
 * insertion order, so reads don't reorder entries and the first inserted key is the one evicted.
 */
package app.feed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class LruStringMap extends LinkedHashMap<String, PreloadStatus> {
   /**
    * LinkedHashMap calls this after each put. Returning true once size exceeds 50 drops the eldest
    * entry; for example, inserting a 51st distinct key evicts the first key inserted, while
    * re-putting an existing key changes neither size nor order.
    */
   public final boolean removeEldestEntry(Map.Entry<String, PreloadStatus> eldest) {
      return this.size() > 50;
   }

   public final int size() {
      return super.size();
   }

   /**
    * Type guard: a non-String key reports absent without reaching the map.
    */
   public final boolean containsKey(Object key) {
      if(!(key instanceof String)) {
         return false;
      } else {
         return super.containsKey((String)key);
      }
   }

   public final boolean containsValue(Object value) {
      // A non-PreloadStatus value reports absent without scanning the map.
      if(!(value instanceof PreloadStatus)) {
         return false;
      } else {
         return super.containsValue((PreloadStatus)value);
      }
   }

   /**
    * A non-String key returns null, which is the same result as a missing key or a key stored with
    * a null status.
    */
   public final PreloadStatus get(Object key) {
      if(!(key instanceof String)) {
         return null;
      } else {
         return (PreloadStatus)super.get((String)key);
      }
   }

   /**
    * A non-String key returns the caller's default unchanged.
    */
   public final PreloadStatus getOrDefault(Object key, PreloadStatus defaultValue) {
      if(!(key instanceof String)) {
         return defaultValue;
      } else {
         return (PreloadStatus)super.getOrDefault((String)key, defaultValue);
      }
   }

   /**
    * A non-String key removes nothing and returns null.
    */
   public final PreloadStatus remove(Object key) {
      if(!(key instanceof String)) {
         return null;
      } else {
         return (PreloadStatus)super.remove((String)key);
      }
   }

   public final boolean remove(Object key, Object value) {
      // Null passes both type checks, so remove(null, null) still reaches the map; any other wrong
      // type returns false without touching it.
      if((key == null || key instanceof String) && (value == null || value instanceof PreloadStatus)) {
         return super.remove((String)key, (PreloadStatus)value);
      } else {
         return false;
      }
   }

   public final Set<String> keySet() {
      // The key set, values and entry set returned by these overrides are live views in insertion
      // order; removing through them changes the map.
      return super.keySet();
   }

   public final Collection<PreloadStatus> values() {
      return super.values();
   }

   public final Set<Map.Entry<String, PreloadStatus>> entrySet() {
      return super.entrySet();
   }
}
