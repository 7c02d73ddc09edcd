package app.feed;

/**
 * ParamUtils reads getType first and then calls only the matching getter.
 */
public interface ParamValue {
  ArrayReader getArray();

  boolean getBoolean();

  byte[] getBytes();

  double getNumber();

  int getInt();

  long getLong();

  MapReader getMap();

  String getString();

  ValueType getType();

  boolean isNull();

  /** The value as a map, or null when it is not one. */
  default MapReader asMap() {
    return getType() == ValueType.Map ? getMap() : null;
  }

  /** The value as a params map, the same as asMap: null when it is not a map. */
  default MapReader toParams() {
    return asMap();
  }
}
