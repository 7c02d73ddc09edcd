/*
 * Scaler with a factor of 1, so applyScale uses registered sizes unchanged.
 */
package app.feed;

import android.view.View;

public final class IdentityViewScaler extends ViewScaler {
    public View targetView;
    public float horizontalMargin = 20.0f;
    public float verticalMargin = 20.0f;

    @Override
    public final float getScale() {
        return 1.0f;
    }
}
