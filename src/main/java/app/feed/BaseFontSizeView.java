package app.feed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Base of the edit texts whose font size the host can change.
 */
public class BaseFontSizeView extends BaseEditText {
    public BaseFontSizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
