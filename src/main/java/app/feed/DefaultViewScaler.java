/*
 * Records fixed dp sizes for icon and button views in the inherited size map, keyed by view hash
 * code. Its scale is 1, so applyScale later applies those sizes unchanged. It also styles a small
 * label directly and sets a button's height directly on its layout params.
 */
package app.feed;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;
import java.util.Objects;

public class DefaultViewScaler extends ViewScaler {
    public View targetView;

    @Override
    public final float getScale() {
        return 1.0f;
    }

    /**
     * Remembers the view and stores a width taken from getIconSizeDp, so a subclass changes the
     * width by overriding that method; the height stays 36 dp. A null view is stored under key 0.
     */
    public void registerIconView(View view) {
        this.targetView = view;
        Map<Integer, ViewSizeModel> map = this.sizeMap;
        Integer key = view != null ? view.hashCode() : 0;
        int width = RoundedDpUtils.dpToPx(getIconSizeDp());
        int height = RoundedDpUtils.dpToPx(36.0d);
        map.put(key, new ViewSizeModel(width, height));
    }

    @Override
    public final void applyTextStyle(TextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f);
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = RoundedDpUtils.dpToPx(14.0d);
        }
        textView.setLayoutParams(layoutParams);
        int minWidth = RoundedDpUtils.dpToPx(42.0d);
        textView.setMinimumWidth(minWidth);
        textView.setMinWidth(minWidth);
        // The float cast keeps the ratio fractional, about 42/50 = 0.84, so a 20 px padding
        // becomes (int) 16.8 = 16 px.
        float f = (float) minWidth / RoundedDpUtils.dpToPx(50.0d);
        textView.setPadding((int) (textView.getPaddingStart() * f), (int) (textView.getPaddingTop() * f), (int) (textView.getPaddingEnd() * f), (int) (textView.getPaddingBottom() * f));
    }

    public View getTargetView() {
        return this.targetView;
    }

    public void registerButtonView(View view) {
        Map<Integer, ViewSizeModel> map = this.sizeMap;
        Integer key = view != null ? view.hashCode() : 0;
        int width = RoundedDpUtils.dpToPx(42.0d);
        int height = RoundedDpUtils.dpToPx(56.0d);
        map.put(key, new ViewSizeModel(width, height));
    }

    public float getIconSizeDp() {
        return 36.0f;
    }

    public void applyButtonLayout(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Throws if the view has no layout params, and the cast then needs the parent to have
        // supplied MarginLayoutParams.
        Objects.requireNonNull(layoutParams, "");
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        marginLayoutParams.height = RoundedDpUtils.dpToPx(56.0d);
        view.setLayoutParams(marginLayoutParams);
    }
}
