package app.feed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A small icon image (a segment thumbnail, a bubble tip icon, an anchor icon), drawn as a tux icon.
 */
public class IconView extends TuxIconView {
    public IconView(Context context) {
        super(context);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
