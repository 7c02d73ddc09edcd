/*
 * Base class for scalers that resize registered views. Subclasses fill sizeMap, keyed by view hash
 * code, and applyScale writes each stored size times getScale into the view's layout params.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ViewScaler {
    public final Map<Integer, ViewSizeModel> sizeMap = new LinkedHashMap();
    public final Map<Integer, Integer> scaledWidthCache = new LinkedHashMap();

    public abstract float getScale();

    public void applyTextStyle(TextView textView) {
    }

    /**
     * Unregistered views are skipped. The scaled width is cached per key on first use, so a later
     * size or scale change alters only the height; for example, width 120 px at scale 1 caches
     * 120. Views already that wide are left alone, and a failure such as missing layout params is
     * ignored.
     */
    public final void applyScale(View... viewArr) {
        for (View view : viewArr) {
            ViewSizeModel viewSizeModel = this.sizeMap.get(Integer.valueOf(view.hashCode()));
            if (viewSizeModel != null) {
                Integer valueOf = Integer.valueOf(view.hashCode());
                Integer num = this.scaledWidthCache.get(valueOf);
                if (num == null) {
                    num = Integer.valueOf((int) (viewSizeModel.width * getScale()));
                    this.scaledWidthCache.put(valueOf, num);
                }
                int intValue = num.intValue();
                if (intValue != view.getWidth()) {
                    try {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.width = intValue;
                        layoutParams.height = (int) (viewSizeModel.height * getScale());
                        view.setLayoutParams(layoutParams);
                    } catch (Exception unused) {
                    }
                }
            }
        }
    }
}
