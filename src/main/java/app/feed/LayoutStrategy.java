package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Measures and lays out a BadgeFrameLayout's child. callSuper runs the frame layout's own pass;
 * the defaults do only that.
 */
public interface LayoutStrategy {
    default void measureChild(int widthMeasureSpec, int heightMeasureSpec, BadgeFrameLayout getter,
            Function2<? super Integer, ? super Integer, Unit> callSuper) {
        callSuper.invoke(widthMeasureSpec, heightMeasureSpec);
    }

    default void layoutChild(boolean changed, int left, int top, int right, int bottom, BadgeFrameLayout getter,
            QuintFunction<? super Boolean, ? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> callSuper) {
        callSuper.invoke(changed, left, top, right, bottom);
    }
}
