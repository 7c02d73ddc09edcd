/*
 * Default ConfigSource loaders: the two-argument form returns null and the three-argument form
 * does nothing.
 */
package com.ss.ttvideoengine.util;

import app.feed.ConfigSource;

import java.util.List;
import java.util.Map;

public final class MapDefaults {
   public static Map load(ConfigSource source, Map values) {
      return null;
   }

   public static void load(ConfigSource source, Map values, List items) {
   }
}
