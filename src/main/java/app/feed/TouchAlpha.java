package app.feed;

import android.view.View;

/**
 * Press feedback that fades the view to the given alpha while touched (see ViewAlpha).
 */
public final class TouchAlpha {
    public static void apply(View view, float alpha) {
        ViewAlpha.apply(view, alpha);
    }
}
