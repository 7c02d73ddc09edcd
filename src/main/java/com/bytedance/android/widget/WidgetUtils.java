/*
 * Declares an empty final class with no members.
 */
package com.bytedance.android.widget;

public final class WidgetUtils {}
