package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Entrance on the own profile to the list of people who viewed it. */
public class ProfileViewsView extends FrameLayout {
    public ProfileViewsView(Context context) {
        this(context, null);
    }

    public ProfileViewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
