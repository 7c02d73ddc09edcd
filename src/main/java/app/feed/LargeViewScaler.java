/*
 * Default scaler variant that registers icon views at 32 by 32 dp, where the parent uses a 36 dp
 * width and height.
 */
package app.feed;

import android.view.View;

import java.util.Map;

public final class LargeViewScaler extends DefaultViewScaler {
    /**
     * Shadows the parent's field; the overridden getter returns this copy, which this class's
     * registerIconView sets.
     */
    public View targetView;

    @Override
    public final void registerIconView(View view) {
        this.targetView = view;
        Map<Integer, ViewSizeModel> map = this.sizeMap;
        Integer key = view != null ? view.hashCode() : 0;
        int width = RoundedDpUtils.dpToPx(32.0d);
        int height = RoundedDpUtils.dpToPx(32.0d);
        map.put(key, new ViewSizeModel(width, height));
    }

    @Override
    public final View getTargetView() {
        return this.targetView;
    }

    @Override
    public final float getIconSizeDp() {
        return 32.0f;
    }
}
