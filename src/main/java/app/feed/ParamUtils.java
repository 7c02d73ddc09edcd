/*
 * Provides typed reads with defaults from bridge parameter maps, deep copies of bridge maps and
 * arrays into plain Java collections, lookups in plain option maps, and a DASH check for video
 * models. Each typed getter first checks has, then compares the value's ValueType. On a missing
 * key or a type mismatch it returns the given default, or null for maps and arrays. toMap and
 * toList call each other to copy nested structures to any depth.
 */
package app.feed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ParamUtils {
  /**
   * Only a Number value counts; an Int value of 3 returns the default, not 3.0.
   */
  public static final double getDouble(MapReader params, String key, double defaultValue) {
    if (!params.has(key)) return defaultValue;
    ParamValue value = params.getValue(key);
    return (value.getType() == ValueType.Number) ? value.getNumber() : defaultValue;
  }

  /**
   * Accepts an Int value directly and narrows a Number by truncating toward zero: 2.9 gives 2 and
   * -2.9 gives -2. Numbers beyond int range clamp to Integer.MAX_VALUE or MIN_VALUE, as Java's
   * double-to-int cast does.
   */
  public static final int getInt(MapReader params, String key, int defaultValue) {
    if (!params.has(key)) return defaultValue;
    ParamValue value = params.getValue(key);
    if (value.getType() == ValueType.Int) {
      return value.getInt();
    } else if (value.getType() == ValueType.Number) {
      return (int) value.getNumber();
    }
    return defaultValue;
  }

  /**
   * Only String values are returned; a number under the key is not turned into text and gives the
   * default.
   */
  public static final String getString(MapReader params, String key, String defaultValue) {
    if (!params.has(key)) return defaultValue;
    ParamValue value = params.getValue(key);
    return (value.getType() == ValueType.String) ? value.getString() : defaultValue;
  }

  /**
   * Copies in index order, boxing numbers and recursing into nested maps and arrays. Elements of
   * any other type, and nested readers that come back null, are skipped. So the result can be
   * shorter than size(), and later elements shift down; for example [1, <other>, "a"] becomes a
   * two-element list.
   */
  public static final List<Object> toList(ArrayReader array) {
    List<Object> result = new ArrayList<>();
    int size = array.size();
    for (int index = 0; index < size; index++) {
      ValueType type = array.getType(index);
      switch (type) {
        case String:
          result.add(array.getString(index));
          break;
        case Number:
          result.add(Double.valueOf(array.getNumber(index)));
          break;
        case Boolean:
          result.add(Boolean.valueOf(array.getBoolean(index)));
          break;
        case Int:
          result.add(Integer.valueOf(array.getInt(index)));
          break;
        case Map:
          {
            MapReader map = array.getMap(index);
            if (map != null) {
              result.add(toMap(map));
            }
            break;
          }
        case Array:
          {
            ArrayReader array2 = array.getArray(index);
            if (array2 != null) {
              result.add(toList(array2));
            }
            break;
          }
        default:
          break;
      }
    }
    return result;
  }

  /**
   * Copies keys in the iterator's order into a LinkedHashMap, which keeps that order. Keys of any
   * other type, and nested readers that come back null, are left out entirely rather than stored
   * as null.
   */
  public static final Map<String, Object> toMap(MapReader params) {
    Map<String, Object> result = new LinkedHashMap<>();
    KeyIterator it = params.keys();
    while (it.hasNext()) {
      String name = it.nextKey();
      ValueType type = params.getType(name);
      switch (type) {
        case String:
          result.put(name, params.getString(name));
          continue;
        case Number:
          result.put(name, params.getNumber(name));
          continue;
        case Boolean:
          result.put(name, params.getBoolean(name));
          continue;
        case Int:
          result.put(name, params.getInt(name));
          continue;
        case Map:
          {
            MapReader map = params.getMap(name);
            if (map != null) {
              result.put(name, toMap(map));
            }
            continue;
          }
        case Array:
          {
            ArrayReader array = params.getArray(name);
            if (array != null) {
              result.put(name, toList(array));
            }
            continue;
          }
        default:
          continue;
      }
    }
    return result;
  }

  public static final boolean getBoolean(MapReader params, String key, boolean defaultValue) {
    if (!params.has(key)) return defaultValue;
    ParamValue value = params.getValue(key);
    return (value.getType() == ValueType.Boolean) ? value.getBoolean() : defaultValue;
  }

  /** The value under key of a plain options map, null when the map or the key is missing. */
  public static final Object get(Map<String, Object> params, String key) {
    return params != null ? params.get(key) : null;
  }

  /** The value under key of a plain options map: the same as get. */
  public static final Object getValue(Map<String, Object> params, String key) {
    return get(params, key);
  }

  /**
   * The string under key of a plain options map; null when the map or the key is missing or the
   * value is not a string.
   */
  public static final String getString(Map<String, Object> params, String key) {
    Object value = get(params, key);
    return value instanceof String ? (String) value : null;
  }

  /**
   * Whether the video model plays as DASH: its play url (or else its first url) is a DASH
   * manifest (.mpd, see UrlTypeDetector). False for a null model or one without urls.
   */
  public static final boolean isDash(VideoModel videoModel) {
    if (videoModel == null) {
      return false;
    }
    String url = videoModel.playUrl;
    // playUrl wins whenever it is non-null, even if it is empty; the first list entry is used only
    // when playUrl is null.
    if (url == null && videoModel.urlList != null && !videoModel.urlList.isEmpty()) {
      url = videoModel.urlList.get(0);
    }
    return new UrlTypeDetector().resolveType(url) == 2;
  }

  /**
   * Returns null on a missing key or a non-Map value, so callers must check the result before use.
   */
  public static final MapReader getMap(MapReader params, String key) {
    if (params.has(key)) {
      ParamValue value = params.getValue(key);
      if (value.getType() == ValueType.Map) {
        return value.getMap();
      }
    }
    return null;
  }

  /**
   * Same contract as getMap, but for Array values.
   */
  public static final ArrayReader getArray(MapReader params, String key) {
    if (params.has(key)) {
      ParamValue value = params.getValue(key);
      if (value.getType() == ValueType.Array) {
        return value.getArray();
      }
    }
    return null;
  }
}
