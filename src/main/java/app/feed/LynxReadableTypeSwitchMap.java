/*
 * Builds three lookup tables that turn an enum ordinal into a small case number. One covers Lynx
 * ReadableType values; the other two cover ParamType, one ranking String first and the other
 * Boolean first. Ordinals not assigned stay 0, so code using these tables must treat 0 as "no
 * case".
 */
package app.feed;

import com.lynx.react.bridge.ReadableType;

public final class LynxReadableTypeSwitchMap {
  /**
   * Sized from ParamType.values(), so each ParamType ordinal is a valid index.
   */
  public static final int[] stringFirstOrder = new int[ParamType.values().length];
  public static final int[] $SwitchMap$com$lynx$react$bridge$ReadableType;
  public static final int[] booleanFirstOrder;

  static {
    // ParamType values are 1-based ints
    stringFirstOrder[ParamType.String.ordinal()] = 1;
    stringFirstOrder[ParamType.Int.ordinal()] = 2;
    stringFirstOrder[ParamType.Number.ordinal()] = 3;
    stringFirstOrder[ParamType.Boolean.ordinal()] = 4;
    stringFirstOrder[ParamType.Array.ordinal()] = 5;
    stringFirstOrder[ParamType.Map.ordinal()] = 6;
    (new int[ReadableType.values().length])[ReadableType.Long.ordinal()] = 1;
    // ReadableType values other than these six, such as Long, map to 0.
    $SwitchMap$com$lynx$react$bridge$ReadableType = new int[ReadableType.values().length];
    $SwitchMap$com$lynx$react$bridge$ReadableType[ReadableType.String.ordinal()] = 1;
    $SwitchMap$com$lynx$react$bridge$ReadableType[ReadableType.Number.ordinal()] = 2;
    $SwitchMap$com$lynx$react$bridge$ReadableType[ReadableType.Boolean.ordinal()] = 3;
    $SwitchMap$com$lynx$react$bridge$ReadableType[ReadableType.Map.ordinal()] = 4;
    $SwitchMap$com$lynx$react$bridge$ReadableType[ReadableType.Array.ordinal()] = 5;
    $SwitchMap$com$lynx$react$bridge$ReadableType[ReadableType.Null.ordinal()] = 6;
    // Uses the same numbers 1 to 6 as stringFirstOrder, but Boolean and String swap places: here
    // Boolean is 1 and String is 4.
    booleanFirstOrder = new int[ParamType.values().length];
    booleanFirstOrder[ParamType.Boolean.ordinal()] = 1;
    booleanFirstOrder[ParamType.Int.ordinal()] = 2;
    booleanFirstOrder[ParamType.Number.ordinal()] = 3;
    booleanFirstOrder[ParamType.String.ordinal()] = 4;
    booleanFirstOrder[ParamType.Array.ordinal()] = 5;
    booleanFirstOrder[ParamType.Map.ordinal()] = 6;
  }
}
