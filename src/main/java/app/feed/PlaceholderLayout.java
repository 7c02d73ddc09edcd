/*
 * Frame layout with a single context constructor and no behavior of its own.
 */
package app.feed;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;

public final class PlaceholderLayout extends FrameLayout {
    public PlaceholderLayout(Context context) {
        super(context);
        new LinkedHashMap<>();
    }
}
