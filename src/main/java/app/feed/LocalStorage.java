/*
 * Persists bridge parameters in the preferences obtained under the name xbridge-storage. Each
 * value is stored as a JSON-encoded StorageValue holding a ValueType name and the value as a
 * string. setParam writes that pair, and getParam reads it back and parses the string according to
 * the type. Array and map readers are flattened into plain lists and maps before encoding, so
 * reads return those plain collections rather than readers.
 */
package app.feed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LocalStorage implements JsParamStore {
  public static final LocalStorageCompanion Companion = new LocalStorageCompanion();
  /** The one store per application, built on first use from the application context. */
  public static final BridgeServiceSingleton converter = new BridgeServiceSingleton();

  /**
   * Backing preferences: each key is a parameter name, and each value is a JSON StorageValue
   * string, or an empty string for a type setParam cannot encode.
   */
  public SharedPreferences prefs;

  public LocalStorage(Context context) {
    this.prefs = ConfigPrefs.getPrefs(context, "xbridge-storage", 0);
  }

  @Override
  public final Object getParam(String name) {
    // Null names, absent keys and empty stored strings all read as null; the empty case covers
    // values that setParam could not encode.
    if (name == null) return null;
    if (!this.prefs.contains(name)) return null;
    String namedJson = this.prefs.getString(name, "");
    if (TextUtils.isEmpty(namedJson)) return null;
    // The stored JSON is split into its type tag and raw string; for example
    // {"type":"Int","value":"42"} takes the Int branch and returns 42.
    StorageValue namedValue = LocalStorageJsonUtils.fromJson(namedJson, StorageValue.class);
    String value = namedValue.value;
    // Enum valueOf throws IllegalArgumentException for a tag that is not a ValueType constant
    // name.
    ValueType type = ValueType.valueOf(namedValue.type);
    switch (type) {
      case Boolean:
        // parseBoolean gives true only for the text true, ignoring case; any other text gives
        // false.
        return Boolean.parseBoolean(value);
      case Int:
        return Integer.parseInt(value);
      case Number:
        return Double.parseDouble(value);
      case String:
        return value;
      case Array:
        // Array and Map values hold nested JSON text, which is decoded into plain List and Map
        // objects rather than readers.
        return LocalStorageJsonUtils.fromJson(value, List.class);
      case Map:
        return LocalStorageJsonUtils.fromJson(value, Map.class);
      // Any other type tag reads as null.
      default:
        return null;
    }
  }

  @Override
  public final Object getParamOrDefault(String name, String defaultValue) {
    return JsParamUtils.resolveParam(this, name, defaultValue);
  }

  @Override
  public final boolean setParam(String name, Object param) {
    // Both name and value must be non-null; otherwise nothing is written and the method returns
    // false.
    if (name != null && param != null) {
      SharedPreferences.Editor editor = this.prefs.edit();
      Object value = param;
      String valueStr;
      // Array and map readers are unwrapped into plain collections, then encoded.
      while (true) {
        new LinkedHashMap<>();
        // Scalars are tagged with their ValueType name and stored as their toString text; for
        // example Double 1.5 becomes type Number with value "1.5".
        if (value instanceof Boolean) {
          String type = ValueType.Boolean.name();
          String raw = value.toString();
          StorageValue storageValue = new StorageValue(type, raw);
          valueStr = LocalStorageJsonUtils.gson.toJson(storageValue);
          break;
        }
        // Only Integer maps to Int; a Long or Float matches no branch and ends up stored as an
        // empty string.
        if (value instanceof Integer) {
          String type = ValueType.Int.name();
          String raw = value.toString();
          StorageValue storageValue = new StorageValue(type, raw);
          valueStr = LocalStorageJsonUtils.gson.toJson(storageValue);
          break;
        }
        if (value instanceof Double) {
          String type = ValueType.Number.name();
          String raw = value.toString();
          StorageValue storageValue = new StorageValue(type, raw);
          valueStr = LocalStorageJsonUtils.gson.toJson(storageValue);
          break;
        }
        if (value instanceof String) {
          String type = ValueType.String.name();
          String raw = value.toString();
          StorageValue storageValue = new StorageValue(type, raw);
          valueStr = LocalStorageJsonUtils.gson.toJson(storageValue);
          break;
        }
        // continue re-enters the checks with the plain copy, so the next pass stores it under the
        // Array or Map tag.
        if (value instanceof ArrayReader) {
          value = ((ArrayReader) value).toList();
          continue;
        }
        if (value instanceof MapReader) {
          value = ((MapReader) value).toMap();
          continue;
        }
        // Collections are encoded twice: the collection first becomes JSON text, and that text
        // becomes the value field of the outer StorageValue JSON.
        if (value instanceof List) {
          String type = ValueType.Array.name();
          String raw = LocalStorageJsonUtils.gson.toJson(value);
          StorageValue storageValue = new StorageValue(type, raw);
          valueStr = LocalStorageJsonUtils.gson.toJson(storageValue);
        } else if (value instanceof Map) {
          String type = ValueType.Map.name();
          String raw = LocalStorageJsonUtils.gson.toJson(value);
          StorageValue storageValue = new StorageValue(type, raw);
          valueStr = LocalStorageJsonUtils.gson.toJson(storageValue);
        } else {
          // The key is still written, but getParam later reads this empty string as null.
          valueStr = "";
        }
        break;
      }
      // apply updates the in-memory preferences at once and writes to disk in the background, so
      // true is returned without waiting for the disk write.
      editor.putString(name, valueStr).apply();
      return true;
    }
    return false;
  }

  @Override
  public final Set<String> getParamNames() {
    return this.prefs.getAll().keySet();
  }

  @Override
  public final boolean hasParam(String st) {
    if (st != null) {
      this.prefs.edit().remove(st).apply();
      return true;
    }
    return false;
  }
}
