package app.feed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's image view under the name the load-tracking view extends.
 */
public class FrescoViewBase extends CustomViewBase {
    public FrescoViewBase(Context context) {
        super(context);
    }

    public FrescoViewBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
