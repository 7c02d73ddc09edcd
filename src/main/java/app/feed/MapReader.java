package app.feed;

import java.util.Map;

/**
 * Keyed reader; ParamUtils calls has before getValue and returns a default when the key is absent.
 */
public interface MapReader {
  boolean getBoolean(String key);

  ArrayReader getArray(String key);

  MapReader getMap(String key);

  double getNumber(String key);

  int getInt(String key);

  String getString(String key);

  ValueType getType(String key);

  ParamValue getValue(String key);

  /** The same as getValue: the value under key, wrapped even when the key is absent. */
  default ParamValue get(String key) {
    return getValue(key);
  }

  KeyIterator keys();

  /** The same keys, walked with hasNextKey and nextKey. */
  default BridgeKeyIterator keyIterator() {
    KeyIterator keys = keys();
    return new BridgeKeyIterator() {
      @Override
      public boolean hasNextKey() {
        return keys.hasNext();
      }

      @Override
      public String nextKey() {
        return keys.nextKey();
      }
    };
  }

  boolean has(String key);

  boolean isNull(String key);

  Map<String, Object> toMap();
}
