package app.feed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a view to its own bounds with rounded corners (the publish progress thumbnails).
 */
public final class RoundedOutlineProvider extends ViewOutlineProvider {
    /** Corner radius in dp. */
    public static final float RADIUS_DP = 2f;

    @Override
    public final void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                DensityHelper.dpToPx(view.getContext(), RADIUS_DP));
    }
}
