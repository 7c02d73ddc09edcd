package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Hint shown in place of the nickname on the own profile; a tap opens the name editor. */
public class NearbyHintView extends FrameLayout {
    public NearbyHintView(Context context) {
        this(context, null);
    }

    public NearbyHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
