/*
 * Pixel sizes computed once, when the class initializes. Most are converted from dp and one is
 * read from a dimension resource, all using an app context resolved lazily.
 */
package app.feed;

import android.content.Context;

import com.zhiliaoapp.musically.tg.R;

public final class UiDimens {

    /**
     * Every size field below reads the context through this holder. Static fields initialize in
     * source order, so it has to stay declared first.
     */
    public static final LazyFactoryValue appContextHolder = LazyFactory.create(
        StringTable.get(276)
    );

    public static Context getAppContext() {
        return (Context) appContextHolder.getValue();
    }

    public static final int sizeLargePx = (int) DensityUtils.dpToPx(getAppContext(), 60.0f);
    public static final int sizeMediumPx = (int) DensityUtils.dpToPx(getAppContext(), 30.0f);

    static {
        DensityUtils.dpToPx(getAppContext(), 64.0f);
    }

    public static final int sizeTinyPx = (int) DensityUtils.dpToPx(getAppContext(), 20.0f);
    public static final int sizeSmallPx = (int) DensityUtils.dpToPx(getAppContext(), 12.0f);
    /**
     * This one comes from a dimension resource rather than a dp conversion, so it follows resource
     * qualifiers.
     */
    public static final int dimenVcPx = getAppContext().getResources().getDimensionPixelSize(R.dimen.vc);
    public static final int spacingTinyPx = (int) DensityUtils.dpToPx(getAppContext(), 4.0f);
}
