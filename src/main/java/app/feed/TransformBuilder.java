/*
 * Collects an ordered list of transform operations for the clip at index. Each add method sets the
 * parameter field on the matching TransformOp constant and appends that constant, so the list
 * keeps call order; addReset appends without setting any field.
 */
package app.feed;

import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class TransformBuilder {

    public int mode;
    /** Index of the clip the operations apply to. */
    public int index;
    public final List<TransformOp> operations = new ArrayList<>();

    public final void addCrop(RectF rectF) {
        TransformOp op = TransformOp.Crop;
        op.rectF = rectF;
        operations.add(op);
    }
    
    public final void addCropSrc(Rect rect) {
        TransformOp op = TransformOp.CropSrc;
        op.rect = rect;
        operations.add(op);
    }
    
    public final void addTranslate(float x, float y) {
        TransformOp op = TransformOp.Translate;
        op.offset = new Point2F(x, y);
        operations.add(op);
    }
    
    public final void addReset() {
        operations.add(TransformOp.Reset);
    }
    
    public final void addScale(float scale) {
        // ScaleAbsolute is the only scale kind this builder appends; ScaleRelative is never added
        // here.
        TransformOp op = TransformOp.ScaleAbsolute;
        op.scale = scale;
        operations.add(op);
    }
}
