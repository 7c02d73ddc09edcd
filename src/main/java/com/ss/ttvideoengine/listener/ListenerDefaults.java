/*
 * Default ValueListener event handler that ignores its arguments and does nothing.
 */
package com.ss.ttvideoengine.listener;

import app.feed.ValueListener;

import java.util.Map;

public final class ListenerDefaults {
   public static void onEvent(ValueListener listener, Map values, Object extra) {
   }
}
