package app.feed;

import android.view.View;

/**
 * Touch feedback of TouchFeedbackHelper under the name some views use.
 */
public final class ValueStyler {
    public static void setTouchFeedbackLinked(View view, View linkedView) {
        TouchFeedbackHelper.setTouchFeedbackLinked(view, linkedView);
    }

    public static void setRippleBackground(View view) {
        TouchFeedbackHelper.setRippleBackground(view);
    }
}
