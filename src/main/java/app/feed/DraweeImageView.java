/*
 * An image view built on BaseDraweeView whose setupHierarchy runs the superclass setup first, then
 * installs a new RoundingConfig with roundAsCircle set and a center-crop scale type on the
 * hierarchy. Both constructors do the same work: they mark the view as attached and bind a new
 * ImageViewListener to it as imageHolder. onDraw, onSizeChanged and setController only delegate to
 * the superclass.
 */
package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public class DraweeImageView extends BaseDraweeView {
    public volatile boolean isAttached;
    public ImageLoadListener<ImageInfo> imageHolder;

    @Override
    public void setupHierarchy() {
        super.setupHierarchy();
        RoundingConfig n = new RoundingConfig();
        n.roundAsCircle = true;
        RoundingConfig roundingParamsWrap = n;
        getHierarchy().setRoundingParams(roundingParamsWrap);
        getHierarchy().setScaleType(ImageScaleType.CENTER_CROP);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void setController(ImageController controller) {
        super.setController(controller);
    }

    public DraweeImageView(Context context) {
        super(context);
        new Paint();
        this.isAttached = true;
        this.imageHolder = new ImageViewListener(this);
    }

    public DraweeImageView(Context context, AttributeSet set) {
        super(context, set);
        new Paint();
        this.isAttached = true;
        this.imageHolder = new ImageViewListener(this);
    }
}
