package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Badge beside the follower count telling how many new followers came since the last look. */
public class FollowerBadgeView extends FrameLayout {
    public TextView countText;

    public FollowerBadgeView(Context context) {
        this(context, null);
    }

    public FollowerBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        countText = new TextView(context);
        addView(countText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
