package app.feed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A drawee view whose hierarchy is set up once, at construction, through setupHierarchy();
 * subclasses override it to add rounding or scaling on top of the base setup.
 */
public class BaseDraweeView extends CustomViewBase {

    public BaseDraweeView(Context context) {
        super(context);
        setupHierarchy();
    }

    public BaseDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupHierarchy();
    }

    /** The drawee base takes no style, so defStyleAttr is not applied. */
    public BaseDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    /** Base setup of the hierarchy: nothing beyond the defaults the drawee base builds. */
    public void setupHierarchy() {
    }

    public boolean hasHierarchy() {
        return mDraweeHolder.hierarchy != null;
    }
}
