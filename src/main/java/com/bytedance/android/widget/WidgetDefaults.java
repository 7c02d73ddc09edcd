/*
 * Provides empty static default bodies for four WidgetCallbacks hooks: before and after create,
 * and before and after destroy; each takes the callbacks object and a widget and does nothing.
 */
package com.bytedance.android.widget;

import common.WidgetCallbacks;

public final class WidgetDefaults {
  public static void $default$onPostCreate(WidgetCallbacks widgetCallbacks, Widget widget) {}

  public static void $default$onPostDestroy(WidgetCallbacks widgetCallbacks, Widget widget) {}

  public static void $default$onPreCreate(WidgetCallbacks widgetCallbacks, Widget widget) {}

  public static void $default$onPreDestroy(WidgetCallbacks widgetCallbacks, Widget widget) {}
}
