/*
 * Resolves theme attributes with a fallback style, builds RoundedShadowDrawable instances, forces
 * a preview width on old API levels, and switches a view between start and end alignment in a
 * RelativeLayout.
 */
package app.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zhiliaoapp.musically.tg.R;

import java.util.Objects;

public final class StickerViewUtils {
    /**
     * The caller's context is tried first, then a context themed with a fixed style; -1 is
     * returned when neither resolves the attribute.
     */
    public static final int resolveAttrValue(Context context, int attrId) {
        Integer attr = AttrResolver.resolve(context, attrId);
        if (attr != null) {
            return attr;
        }
        ThemedContext themeContext = new ThemedContext(context, R.style.rt);
        Integer attr2 = AttrResolver.resolve(themeContext, attrId);
        return attr2 != null ? attr2 : -1;
    }

    public static final Drawable createShadowDrawable(Context context, boolean reverse) {
        float radius = 3.0F;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // 3 dp converted to pixels and halved: at density 2.0 this is 6 px, which gives a 3 px
        // radius.
        float shadowRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, displayMetrics) / 2.0F;
        int shadowColor = resolveAttrValue(context, R.attr.a39);
        int extendAmount = BoxedDpConverter.toPixels(ValueWrapper.wrap(0));
        // reverse selects the pill shape in the drawable; otherwise the drawable builds the
        // arc-capped shape.
        return new RoundedShadowDrawable(shadowRadius, shadowColor, reverse, extendAmount);
    }

    public static final void fixLegacyWidth(StickerPreviewLayout view) {
        // The width is forced to 30 dp in pixels only below API 23. The params must be
        // RelativeLayout params, or the cast throws.
        if (Build.VERSION.SDK_INT < 23) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            Objects.requireNonNull(layoutParams, "");
            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
            relativeLayoutParams.width = BoxedDpConverter.toPixels(ValueWrapper.wrap(30));
            view.setLayoutParams(relativeLayoutParams);
        }
    }

    public static final void alignPreviewSide(View view, boolean alignStart, ExpandableSeekBar seekBar) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Views whose params are not RelativeLayout params, null included, are left unchanged.
        if ((!(layoutParams instanceof RelativeLayout.LayoutParams) ? null : layoutParams) == null) {
            return;
        }

        if (alignStart) {
            RelativeLayout.LayoutParams startLayoutParams =
                    (RelativeLayout.LayoutParams) Objects.requireNonNull(view.getLayoutParams(), "");
            // The opposite rule is removed first so that start and end alignment are never set
            // together; -1 is RelativeLayout.TRUE.
            startLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
            startLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, -1);
            view.setLayoutParams(startLayoutParams);
            // The seek bar's attachToRight always ends up as the inverse of alignStart.
            seekBar.attachToRight = false;
        } else {
            RelativeLayout.LayoutParams endLayoutParams =
                    (RelativeLayout.LayoutParams) Objects.requireNonNull(view.getLayoutParams(), "");
            endLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
            endLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
            view.setLayoutParams(endLayoutParams);
            seekBar.attachToRight = true;
        }
    }
}
