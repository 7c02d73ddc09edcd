package app.feed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's image view: a drawee view that loads its image through a controller (see
 * ImageLoader). Subclasses add drawing or sizing of their own.
 */
public class CustomViewBase extends DraweeViewBase {

    public CustomViewBase(Context context) {
        super(context);
    }

    public CustomViewBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /** The byte only selects this overload; it behaves like the two-argument one. */
    public CustomViewBase(Context context, AttributeSet attributeSet, byte unused) {
        this(context, attributeSet);
    }

    @Override
    public void setController(ImageController controller) {
        controllerAttachSizeDeterminer(controller);
        super.setController(controller);
    }

    /** Hook run before each controller is set; views that size lazily override it. */
    public void controllerAttachSizeDeterminer(ImageController controller) {
    }

    /** Shows a local resource in place of a loaded image. */
    public void setActualImageResource(int resId) {
        setImageResource(resId);
    }
}
