package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A layout that can be pulled down to refresh; status is its refresh state (0 idle). */
public class PullRefreshLayout extends FrameLayout {
    public int status;

    public PullRefreshLayout(Context context) {
        super(context);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateStatus(int status) {
        this.status = status;
    }
}
