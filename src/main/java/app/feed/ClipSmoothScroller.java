/*
 * A LinearSmoothScroller whose direction and speed both come from an
 * EditClipViewLinearLayoutManager, so smooth scrolls follow that manager's vector and its
 * smoothScale setting.
 */
package app.feed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import com.ss.android.ugc.aweme.creativetool.edit.clip.view.EditClipViewLinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

public final class ClipSmoothScroller extends LinearSmoothScroller {
    public EditClipViewLinearLayoutManager layoutManager;

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return layoutManager.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Per-pixel time is smoothScale divided by the screen density, so smoothScale acts as
        // milliseconds per inch and a larger value slows the scroll.
        return layoutManager.smoothScale / displayMetrics.densityDpi;
    }

    public ClipSmoothScroller(EditClipViewLinearLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }
}
