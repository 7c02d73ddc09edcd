/*
 * Sizes a feed button and its icon as a DefaultViewScaler. Each registered view gets a fixed size
 * converted from dp, stored in sizeMap under its hash code. The icon view also becomes the target
 * view, and applyButtonLayout makes the button wrap its content with an 8 dp top margin.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class ButtonSizeStrategy extends DefaultViewScaler {
    /**
     * Set by registerIconView and returned by getTargetView; null until an icon is registered.
     */
    public View anchorView;

    @Override public final View getTargetView() {
        return anchorView;
    }

    @Override public final void registerIconView(View view) {
        anchorView = view;
        // Records 40 by 40 dp. A later registerButtonView on the same view replaces this entry with 42
        // dp wide by 40 dp high.
        sizeMap.put(view != null ? view.hashCode() : 0, new ViewSizeModel(ScreenUtils.dpToPx(40.0), ScreenUtils.dpToPx(40.0)));
    }

    @Override public final void registerButtonView(View view) {
        sizeMap.put(view != null ? view.hashCode() : 0, new ViewSizeModel(ScreenUtils.dpToPx(42.0), ScreenUtils.dpToPx(40.0)));
    }

    /**
     * Throws a NullPointerException when the view has no layout params, and a params object that
     * is not MarginLayoutParams fails the cast first.
     */
    @Override public final void applyButtonLayout(View view) {
        int topMargin = ScreenUtils.dpToPx(8.0);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        Objects.requireNonNull(params, "");
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin);
        params.topMargin = topMargin;
        view.setLayoutParams(params);
    }

    @Override public final float getIconSizeDp() {
        return 40;
    }
}
