/*
 * Registers and lays out feed buttons at one of two sizes chosen by the compact flag: 42 dp wide
 * by 36 dp high when compact, 42 by 56 otherwise. Registration stores the size in sizeMap under
 * the view's hash code, or under 0 for null.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class CompactSizeStrategy extends DefaultViewScaler {
    /**
     * Read on every call rather than cached, so changing it affects the next registration and
     * layout.
     */
    public boolean compact;

    @Override public final void registerButtonView(View view) {
        if (compact) {
            sizeMap.put(view != null ? view.hashCode() : 0, new ViewSizeModel(ScreenUtils.dpToPx(42.0), ScreenUtils.dpToPx(36.0)));
        } else {
            sizeMap.put(view != null ? view.hashCode() : 0, new ViewSizeModel(ScreenUtils.dpToPx(42.0), ScreenUtils.dpToPx(56.0)));
        }
    }

    /**
     * Width wraps content, and height repeats the value chosen in registerButtonView. Keep compact
     * unchanged between the two calls or they disagree.
     */
    @Override public final void applyButtonLayout(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        Objects.requireNonNull(marginLayoutParams, "");
        marginLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        marginLayoutParams.height = compact ? ScreenUtils.dpToPx(36.0) : ScreenUtils.dpToPx(56.0);
        view.setLayoutParams(marginLayoutParams);
    }
}
