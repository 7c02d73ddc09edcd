package app.feed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Frame that a floating pendant draws itself in; subclasses inflate their own layout into it.
 */
public abstract class PendantBaseView extends FrameLayout {
    public PendantBaseView(Context context) {
        super(context);
    }
}
