/*
 * Chooses and sizes a badge image from a mode setting and from width and height settings, all
 * factory-created. Mode 0 means disabled and selects the afd drawable; any other mode selects aft.
 * Modes 2 and 4 count as compact.
 */
package app.feed;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.zhiliaoapp.musically.tg.R;

public final class BadgeStyleConfig {
    public static final LazyFactoryValue modeValue = LazyFactory.create(StringTable.get(47));
    public static final LazyFactoryValue modeFlag = LazyFactory.create(StringTable.get(44));
    public static final LazyFactoryValue sizeValue = LazyFactory.create(StringTable.get(48));
    public static final LazyFactoryValue widthValue = LazyFactory.create(StringTable.get(45));
    public static final LazyFactoryValue heightValue = LazyFactory.create(StringTable.get(46));

    public static int getMode() {
        return ((Number) modeValue.getValue()).intValue();
    }

    public static void applyBadge(ImageView imageView) {
        int resId = isEnabled() ? R.drawable.aft : R.drawable.afd;
        // Custom views get the resource posted through ImageLoader and return here, so they are
        // never resized.
        if (imageView instanceof CustomViewBase) {
            ImageLoader.postResource((CustomViewBase) imageView, resId);
            return;
        }
        // Example: mode 3 is enabled and not compact, so the badge is resized; mode 4 is enabled
        // but compact, so it keeps its current size.
        if (isEnabled() && !isCompactMode()) {
            int size = getBadgeWidth();
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            lp.width = size;
            lp.height = getBadgeHeight();
            // Setting the changed params back on the view is what makes it lay out again at the
            // new size.
            imageView.setLayoutParams(lp);
        }

        imageView.setImageResource(resId);
    }

    public static int getBadgeSize() {
        return ((Number) sizeValue.getValue()).intValue();
    }

    public static int getBadgeWidth() {
        return ((Number) widthValue.getValue()).intValue();
    }

    public static int getBadgeHeight() {
        return ((Number) heightValue.getValue()).intValue();
    }

    public static boolean isCompactMode() {
        return (getMode() == 2 || getMode() == 4);
    }

    public static boolean isEnabled() {
        return getMode() != 0;
    }

}
