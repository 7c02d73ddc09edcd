/*
 * Default release for a PositionProvider that does nothing with its argument.
 */
package com.ss.ttvideoengine.stats;

import app.feed.PositionProvider;

public final class JobDefaults {
   public static void release(PositionProvider provider) {
   }
}
