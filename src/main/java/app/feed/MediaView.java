package app.feed;

import android.content.Context;
import android.util.AttributeSet;

/** The square thumbnail of one media item in the album grid. */
public class MediaView extends AlbumImageView {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
