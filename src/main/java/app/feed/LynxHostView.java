package app.feed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view of a Lynx page container; the bridge component tells Lynx containers from web ones by
 * this type.
 */
public class LynxHostView extends FrameLayout {
    public LynxHostView(Context context) {
        super(context);
    }
}
