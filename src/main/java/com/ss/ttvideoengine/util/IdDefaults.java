/*
 * Default load for an IdSource, which does nothing.
 */
package com.ss.ttvideoengine.util;

import app.feed.IdSource;

public final class IdDefaults {
   public static void load(IdSource source) {
   }
}
