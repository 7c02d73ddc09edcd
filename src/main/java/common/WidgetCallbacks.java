package common;

import com.bytedance.android.widget.Widget;

/**
 * Hears of a widget before and after it is created and destroyed. Each hook does nothing unless
 * overridden.
 */
public interface WidgetCallbacks {
    default void onPreCreate(Widget widget) {
    }

    default void onPostCreate(Widget widget) {
    }

    default void onPreDestroy(Widget widget) {
    }

    default void onPostDestroy(Widget widget) {
    }
}
