/*
 * Index-based access to a bridge array: each element's type is checked with getType, then read by
 * the matching getter or copied with toList.
 */
package app.feed;

import java.util.List;

public interface ArrayReader {
  boolean getBoolean(int index);

  ArrayReader getArray(int index);

  byte[] getBytes(int index);

  MapReader getMap(int index);

  double getNumber(int index);

  int getInt(int index);

  String getString(int index);

  ValueType getType(int index);

  ParamValue getValue(int index);

  int size();

  List<Object> toList();
}
