package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame that holds a bottom sheet's content. Sheet listeners climb from the sheet's view to
 * the nearest one to size its background.
 */
public class BottomSheetContainer extends FrameLayout {
    public BottomSheetContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
