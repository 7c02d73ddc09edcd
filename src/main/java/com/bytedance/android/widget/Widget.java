package com.bytedance.android.widget;

/**
 * A self-contained part of a screen, created and destroyed with its host; WidgetCallbacks hear
 * of it before and after each of those steps.
 */
public class Widget {
}
