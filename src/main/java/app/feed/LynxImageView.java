package app.feed;

import android.content.Context;
import android.widget.ImageView;

/**
 * The view of a Lynx image element: an ImageView that also holds the hook its image requests are
 * built through.
 */
public class LynxImageView extends ImageView {
    public InputTextBinder mImageRequestBuilderHook;

    public LynxImageView(Context context) {
        super(context);
    }
}
