package app;

import android.content.Context;
import android.widget.TextView;

/**
 * The view of the x-text element.
 */
public class LynxTextView extends TextView {
    public LynxTextView(Context context) {
        super(context);
    }
}
