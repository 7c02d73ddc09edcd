package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame a bottom sheet puts its header section into; a sheet without a header clears it. */
public class SheetContainer extends FrameLayout {
    public SheetContainer(Context context) {
        super(context);
    }

    public SheetContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Drops the header views and the space they took. */
    public final void clear() {
        removeAllViews();
        setVisibility(GONE);
    }
}
