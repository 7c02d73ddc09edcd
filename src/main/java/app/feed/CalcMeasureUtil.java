package app.feed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

/**
 * Measuring and id helpers of CalcLayout. A size of -1 is match_parent, -2 wrap_content, -5 not
 * given (measured as wrap_content), any other value pixels.
 */
public final class CalcMeasureUtil {
    private CalcMeasureUtil() {
    }

    /**
     * Measures the child with the given sizes and stores its measured size in params. A width
     * already resolved by the layout is used exactly. Returns false, leaving params unchanged,
     * when match_parent is asked for while the layout's own size is still unknown.
     */
    public static boolean measure(CalcLayout layout, View child, CalcLayoutParams params, int width, int height) {
        int widthSpec;
        if (params.widthValue == params.widthValue) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(Math.round(params.widthValue), View.MeasureSpec.EXACTLY);
        } else {
            widthSpec = childSpec(width, layout.measuredWidth, layout.widthMeasureSpec);
        }
        int heightSpec;
        if (params.heightValue == params.heightValue) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(Math.round(params.heightValue), View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = childSpec(height, layout.measuredHeight, layout.heightMeasureSpec);
        }
        if (widthSpec == -1 || heightSpec == -1) {
            return false;
        }
        child.measure(widthSpec, heightSpec);
        params.measuredWidth = child.getMeasuredWidth();
        params.measuredHeight = child.getMeasuredHeight();
        return true;
    }

    public static void measureChild(CalcLayout layout, View child, CalcLayoutParams params, int width, int height) {
        measure(layout, child, params, width, height);
    }

    /**
     * The spec for one axis, or -1 when it cannot be made yet. Wrap content is bounded by the
     * layout's known content size, else by the spec the layout itself was given.
     */
    private static int childSpec(int size, int layoutSize, int layoutSpec) {
        if (size >= 0) {
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        }
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return layoutSize == -1 ? -1 : View.MeasureSpec.makeMeasureSpec(layoutSize, View.MeasureSpec.EXACTLY);
        }
        if (layoutSize != -1) {
            return View.MeasureSpec.makeMeasureSpec(layoutSize, View.MeasureSpec.AT_MOST);
        }
        if (View.MeasureSpec.getMode(layoutSpec) == View.MeasureSpec.UNSPECIFIED) {
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(layoutSpec), View.MeasureSpec.AT_MOST);
    }

    /**
     * The id for an id name in edit mode: the same name always gets the same id, kept in
     * CalcLayout.viewIdCache.
     */
    public static int idFromName(String name) {
        Map<String, Integer> cache = CalcLayout.viewIdCache;
        synchronized (cache) {
            Integer id = cache.get(name);
            if (id == null) {
                id = View.generateViewId();
                cache.put(name, id);
            }
            return id;
        }
    }

    /** Position descriptions are kept for error messages in debuggable builds only. */
    public static boolean shouldKeepPositionDescription(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
