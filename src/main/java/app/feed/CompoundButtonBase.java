package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/** A two-state switch (thumb on a track) that the app's own toggles build on. */
public class CompoundButtonBase extends Switch {
    public CompoundButtonBase(Context context) {
        super(context);
    }

    public CompoundButtonBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompoundButtonBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
