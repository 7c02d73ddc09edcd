package app.feed;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

/**
 * An image view that loads its picture by URL through the image pipeline (a drawee view), used
 * for album, cover and icon images.
 */
public class AlbumImageView extends BaseDraweeView {
    /** When set, views that are not visible skip drawing their image. */
    public static volatile boolean sEnableVisibleOpt;

    /** Whether these views size their image lazily; LazySizeImageView turns it off for all. */
    public static volatile boolean sEnableLazySize = true;

    public AlbumImageView(Context context) {
        super(context);
    }

    public AlbumImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlbumImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Loads the image at the URL; null or empty clears it. */
    public void setImageURI(String uri) {
        setImageURI(uri == null || uri.isEmpty() ? (Uri) null : Uri.parse(uri));
    }
}
