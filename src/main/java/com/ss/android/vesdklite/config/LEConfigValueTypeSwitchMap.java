/*
 * Fills a table, indexed by a value-type constant minus one, with switch case numbers 1 to 4 for
 * boolean, integer, float and string.
 */
package com.ss.android.vesdklite.config;

import app.feed.VeConfigValueType;

public final class LEConfigValueTypeSwitchMap {
  // Maps a config value type (1-based constant) to its setter case.
  public static final int[] SWITCH_MAP = new int[VeConfigValueType.intValues().length];

  static {
    try {
      // Each slot has its own try, so a constant missing at runtime leaves only that slot at 0.
      SWITCH_MAP[VeConfigValueType.BOOLEAN - 1] = 1;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      SWITCH_MAP[VeConfigValueType.INTEGER - 1] = 2;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      SWITCH_MAP[VeConfigValueType.FLOAT - 1] = 3;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      SWITCH_MAP[VeConfigValueType.STRING - 1] = 4;
    } catch (NoSuchFieldError noSuchFieldError) {}
  }
}
