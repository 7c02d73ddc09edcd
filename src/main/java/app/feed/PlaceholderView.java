package app.feed;

import android.content.Context;
import android.view.View;

/** A blank view that keeps a place in a layout where a button shows only some of the time. */
public class PlaceholderView extends View {
    public PlaceholderView(Context context) {
        super(context);
    }
}
