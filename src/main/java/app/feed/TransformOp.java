/*
 * Transform operation kinds, each with optional parameter fields; scale defaults to 1.0 when
 * unset.
 */
package app.feed;

import android.graphics.Rect;
import android.graphics.RectF;

public enum TransformOp {
    Reset,
    CropSrc,
    Crop,
    ScaleAbsolute,
    ScaleRelative,
    Translate;
    
    public Rect rect;
    public RectF rectF;
    public float scale = 1.0f;
    public Point2F offset;
    public Point2F point;
}
