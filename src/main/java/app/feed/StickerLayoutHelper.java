/*
 * Sizes and places a view to match a preview area, taking width, height, top margin and start
 * margin from the area info.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.creativetool.sticker.PreviewShowAreaInfo;

public final class StickerLayoutHelper {
    public static final void applyArea(View view, PreviewShowAreaInfo areaInfo) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            // The cast throws ClassCastException unless the params are margin params, and null
            // params throw below. The start margin mirrors to the right under right-to-left
            // layout.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.height = areaInfo.sourceHeight;
            marginLayoutParams.width = areaInfo.sourceWidth;
            marginLayoutParams.topMargin = areaInfo.offsetY;
            marginLayoutParams.setMarginStart(areaInfo.offsetX);
            view.setLayoutParams(marginLayoutParams);
            return;
        }
        throw new NullPointerException("");
    }
}
