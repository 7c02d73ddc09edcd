package app.feed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Plain stand-in for the hybrid page framework's fold view (the view inside a page's "foldview"
 * element whose header folds away as its list scrolls): it keeps the fold callback the profile
 * page hands it. The framework's folding is not rebuilt here, so the callback is never told of
 * a fold scroll.
 */
public class FoldView extends FrameLayout {
    public ScrollCallback foldCallback;

    public FoldView(Context context) {
        super(context);
    }

    public void setFoldCallback(ScrollCallback foldCallback) {
        this.foldCallback = foldCallback;
    }
}
