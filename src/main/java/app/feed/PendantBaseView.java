package app.feed;

import android.content.Context;

/**
 * Frame that a floating pendant draws itself in; subclasses inflate their own layout into it.
 */
public abstract class PendantBaseView extends FloatingLayout {
    public PendantBaseView(Context context) {
        super(context);
    }
}
