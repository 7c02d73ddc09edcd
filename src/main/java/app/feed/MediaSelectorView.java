package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The media selector area of the upload page (layout a10, id c46). UploadMediaPage only looks it
 * up; no code gives it content of its own, so it is a plain container.
 */
public class MediaSelectorView extends FrameLayout {
    public MediaSelectorView(Context context) {
        super(context);
    }

    public MediaSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
