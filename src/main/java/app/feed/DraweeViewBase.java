package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view drawn from a DraweeHierarchy: every set layer is drawn over the content area, in
 * slot order, and the view redraws when a layer changes. A controller set here loads its image
 * into the actual image layer.
 */
public class DraweeViewBase extends ImageView {
    public final DraweeHolder mDraweeHolder;

    public DraweeViewBase(Context context) {
        this(context, null);
    }

    public DraweeViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        DraweeHierarchy hierarchy = new DraweeHierarchy(context.getResources());
        hierarchy.theme = context.getTheme();
        hierarchy.host = this;
        mDraweeHolder = new DraweeHolder(hierarchy);
    }

    public DraweeHierarchy getHierarchy() {
        return mDraweeHolder.hierarchy;
    }

    /** Draws from the given hierarchy from now on; the view redraws on its changes. */
    public void setHierarchy(DraweeHierarchy hierarchy) {
        hierarchy.host = this;
        mDraweeHolder.hierarchy = hierarchy;
        invalidate();
    }

    public void setController(ImageController controller) {
        mDraweeHolder.controller = controller;
        if (controller instanceof ControllerBuilder.BuiltController) {
            ((ControllerBuilder.BuiltController) controller).load(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Drawable layer : mDraweeHolder.hierarchy.layers) {
            if (layer != null) {
                layer.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
                layer.draw(canvas);
            }
        }
    }
}
