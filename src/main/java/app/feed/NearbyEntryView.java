package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Tappable layer over the own avatar leading to the avatar actions. */
public class NearbyEntryView extends FrameLayout {
    public NearbyEntryView(Context context) {
        this(context, null);
    }

    public NearbyEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
