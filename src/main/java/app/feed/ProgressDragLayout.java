package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layout that hosts the feed's seek bar while the user drags the progress; isQuitting is set
 * when the drag mode is left because the feed refreshed under it.
 */
public class ProgressDragLayout extends FrameLayout {
    public boolean isQuitting;

    public ProgressDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
