/*
 * Gives every view an empty zero-size outline, so it casts no elevation shadow.
 */
package app.feed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class ZeroOutlineProvider extends ViewOutlineProvider {
    @Override
    public final void getOutline(View view, Outline outline) {
        outline.setRect(0, 0, 0, 0);
    }
}
