package app.feed;

import android.content.Context;
import android.util.AttributeSet;

/** An image view that shows a picture loaded from a url (the layouts' remote image widget). */
public class RemoteImageView extends CustomViewBase {
    public RemoteImageView(Context context) {
        super(context);
    }

    public RemoteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the picture at this url, fetched and decoded through ImageLoader. */
    public void setImageURI(String url) {
        ImageLoader.loadUrlDefault(this, url);
    }
}
