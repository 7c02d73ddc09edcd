package com.ss.android.vesdklite.config;

import app.feed.MediaType6;

public final class LEConfigValueTypeSwitchMap {
  // Maps a config value type (1-based constant) to its setter case.
  public static final int[] SWITCH_MAP = new int[MediaType6.intValues().length];

  static {
    try {
      // Each assignment has its own guard, so a missing constant leaves only its own entry at
      // zero.
      SWITCH_MAP[MediaType6.BOOLEAN - 1] = 1;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      SWITCH_MAP[MediaType6.INTEGER - 1] = 2;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      SWITCH_MAP[MediaType6.FLOAT - 1] = 3;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      SWITCH_MAP[MediaType6.STRING - 1] = 4;
    } catch (NoSuchFieldError noSuchFieldError) {}
  }
}
