package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view a PageActivity shows in the content state, between its loading and status views.
 */
public class PageContentView extends FrameLayout {
    public PageContentView(Context context) {
        this(context, null);
    }

    public PageContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
