package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/** A two-state button (switch, check box) that the app's own toggles draw themselves. */
public class CompoundButtonBase extends CompoundButton {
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
