package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The cover area of the photo publish page (R.id.cnh). PhotoDescContainer marks it expanded while
 * the description panel is opened over it, and not expanded once the panel collapses.
 */
public class CoverPanel extends FrameLayout {
    public boolean expanded;

    public CoverPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
